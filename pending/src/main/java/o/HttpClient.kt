package o

import com.app.dream11.core.service.HttpInterface
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The app backend's two clients on one OkHttp client: the REST interface (Retrofit, JSON through
 * Gson) and the GraphQL API. Both go to the base URL set in [BackendSettings]; requests written
 * against the placeholder "*.example" hosts are sent there too.
 */
open class HttpClient(okHttpClient: OkHttpClient, device: Device) {
    private val client: OkHttpClient =
        okHttpClient.newBuilder().addInterceptor(BackendSettings.placeholderHostRedirect()).build()

    private val httpInterface: HttpInterface by lazy {
        Retrofit.Builder()
            .baseUrl(BackendSettings.baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HttpInterface::class.java)
    }

    private val graphQlApi: GraphQLApi by lazy { GraphQLRepository(GraphQLClient(client), device) }

    open fun httpInterface(): HttpInterface = httpInterface

    open fun graphQlApi(): GraphQLApi = graphQlApi
}
