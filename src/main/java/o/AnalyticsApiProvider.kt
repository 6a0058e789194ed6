package o

import com.alralin.analytics.AnalyticsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap

/**
 * The payment analytics client. Its server is the setting "payment.analytics.url" (default: this
 * machine), read for each event; one client is built per server.
 */
object AnalyticsApiProvider {
    private val apis = ConcurrentHashMap<String, AnalyticsApi>()

    private fun current(): AnalyticsApi =
        apis.getOrPut(System.getProperty("payment.analytics.url", "http://localhost:8767/")) {
            Retrofit.Builder()
                .baseUrl(System.getProperty("payment.analytics.url", "http://localhost:8767/"))
                .client(OkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(AnalyticsApi::class.java)
        }

    fun analyticsApi(): AnalyticsApi = AnalyticsApi { event -> current().trackEvent(event) }
}
