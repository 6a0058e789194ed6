package o

import com.alralin.analytics.AnalyticsApi
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the payment analytics client once. Its server is the setting "payment.analytics.url"
 * (default: this machine), a plain analytics stand-in.
 */
object AnalyticsApiProvider {
    private val api: AnalyticsApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty("payment.analytics.url", "http://localhost:8767/"))
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(AnalyticsApi::class.java)
    }

    fun analyticsApi(): AnalyticsApi = api
}
