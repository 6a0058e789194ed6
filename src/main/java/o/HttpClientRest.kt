@file:JvmName("HttpClientRest")

package o

import com.app.dream11.core.service.HttpInterface
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.WeakHashMap

private val restApis = WeakHashMap<HttpClient, HttpInterface>()

/**
 * The app backend's REST endpoints on this client: one Retrofit [HttpInterface] per client, on its
 * base URL (the backend setting, see [BackendSettings]), JSON through Gson. Requests written
 * against the placeholder "*.example" hosts go to the same backend.
 */
fun HttpClient.httpInterface(): HttpInterface = synchronized(restApis) {
    restApis.getOrPut(this) {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient.newBuilder().addInterceptor(BackendSettings.placeholderHostRedirect()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(HttpInterface::class.java)
    }
}
