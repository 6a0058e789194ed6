@file:JvmName("HttpClientGraphQl")

package o

import com.app.dream11.dream11.DreamApplication
import common.DeviceInfoManager
import java.util.WeakHashMap

private val graphQlApis = WeakHashMap<HttpClient, GraphQLApi>()

/**
 * The app backend's GraphQL operations on this client: one [GraphQLRepository] per client (as
 * [httpInterface] keeps one REST interface), on the backend's GraphQL endpoint
 * ([BackendSettings.graphQlUrl]), sharing this client's OkHttp client, with the app's device, made
 * on first use (its cipher encrypts the phone book sent by syncPhonebookV2).
 */
fun HttpClient.graphQlApi(): GraphQLApi = synchronized(graphQlApis) {
    graphQlApis.getOrPut(this) {
        GraphQLRepository(GraphQLClient(okHttpClient, BackendSettings.graphQlUrl()), lazy { DeviceInfoManager.getInstance(DreamApplication.getContext()) })
    }
}
