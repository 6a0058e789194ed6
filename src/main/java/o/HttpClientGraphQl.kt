@file:JvmName("HttpClientGraphQl")

package o

import com.app.dream11.dream11.DreamApplication
import common.DeviceInfoManager

/**
 * The app backend's GraphQL operations on this client: a [GraphQLRepository] on the backend's
 * GraphQL endpoint ([BackendSettings.graphQlUrl]), sharing this client's OkHttp client, with the
 * app's device, made on first use (its cipher encrypts the phone book sent by syncPhonebookV2).
 */
fun HttpClient.graphQlApi(): GraphQLApi =
    GraphQLRepository(GraphQLClient(okHttpClient, BackendSettings.graphQlUrl()), lazy { DeviceInfoManager.getInstance(DreamApplication.getContext()) })
