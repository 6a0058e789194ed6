/*
 * Builds one Retrofit service for each client over a new OkHttpClient. Gson adapters are
 * registered so that JSONArray and JSONObject values inside a BatchRequestBody are written as
 * JSON, not as their Java fields.
 */
package o

import android.content.Context
import com.garmeza.analytics.JSONArrayAdapter
import com.garmeza.analytics.JSONObjectAdapter
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** Retrofit client for the events server at [baseUrl]; batches are posted as JSON. */
class EventsApiClient(context: Context, baseUrl: String) {
    private val api: EventsApi = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient())
        .addConverterFactory(GsonConverterFactory.create(
            GsonBuilder().registerTypeAdapter(JSONArray::class.java, JSONArrayAdapter.getInstance())
                .registerTypeAdapter(JSONObject::class.java, JSONObjectAdapter.getInstance()).create()))
        .build()
        .create(EventsApi::class.java)

    fun getApi(): EventsApi = api

    interface EventsApi {
        /**
         * A leading slash resolves against the host of baseUrl and drops its path, so a base of
         * host/a/ posts to host/process.
         */
        @POST("/process")
        fun batchEvent(@Body body: BatchRequestBody): Call<Void>

        /**
         * A relative "./" resolves to baseUrl's own path, so this batch posts to the base URL
         * itself.
         */
        @POST("./")
        fun batchGooglePubSubEvent(@Body body: BatchRequestBody): Call<Void>
    }
}
