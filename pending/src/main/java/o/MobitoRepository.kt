/*
 * Exposes three device-keyed requests to one remote API, each returned as an unexecuted Call so
 * the caller decides when and how to run it.
 */
package o

import com.app.dream11.dream11.DreamApplication
import com.app.dream11.react.MobitoApi
import com.google.gson.JsonObject
import retrofit2.Call

class MobitoRepository {

    /**
     * Built once on first use. The base URL comes from MobitoConfig, with a fixed local default
     * when that value is blank, and requests are sent through the shared HTTP client from
     * HttpClientProvider.
     */
    private val mobitoApi: MobitoApi by lazy {
        DreamApplication.getInstance()
        val mobitoUrl = MobitoConfig.getMobitoUrl()
        `ExploreByTouchHelper$2`.Builder()
            .baseUrl(mobitoUrl.takeIf { it.isNotBlank() } ?: "http://localhost:3005/")
            .callFactory(HttpClientProvider.getHttpClient() as okhttp3.Call.Factory)
            .build()
            .create(MobitoApi::class.java)
    }

    fun mobitoFeatureFlag(deviceId : String): Call<JsonObject> {
        return mobitoApi.getMobitoFeatureFlag(deviceId)
    }

    fun dRSExperimentMocks(deviceId : String): Call<ExperimentList> {
        return mobitoApi.getDRSExperimentMocks(deviceId)
    }

    fun sendbirdMocks(deviceId: String) : Call<JsonObject> {
        return mobitoApi.getSendbirdMocks(deviceId)
    }

}
