package o

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.alralin.analytics.AnalyticsApi
import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.concurrent.Executors

/**
 * Collects device and app details and sends analytics events through [AnalyticsApi].
 */
class AnalyticsTracker(applicationContext: Context) {
    private val context: Context = applicationContext
    var analyticsApi: AnalyticsApi = AnalyticsApiProvider.analyticsApi()
        private set

    companion object {
        private var instance: AnalyticsTracker? = null
        private var advertiserId: String? = null

        /** Creates the shared instance if needed, then fetches the advertiser id in the background. */
        fun initialize(applicationContext: Context) {
            // Later calls keep the first instance, so a different context passed afterwards is
            // ignored for it, though it is still used for the advertiser id fetch.
            if (instance == null) {
                instance = AnalyticsTracker(applicationContext)
            }
            fetchAdvertiserId(applicationContext)
        }

        private fun fetchAdvertiserId(context: Context) {
            // A new single-thread executor is created on every initialize call and is shut down
            // once its task has run.
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                // Events sent before this finishes carry a null advertiserId; the value is written
                // from a worker thread with no synchronization.
                advertiserId = DeviceInfo.advertiserId(context)
            }
            executor.shutdown()
        }

        /** Sends an event with the device params added; failures are printed, not thrown. */
        fun trackEvent(
            name: String,
            params: Map<String, Any?>
        ) {
            try {
                // The result is discarded; the null check on the next line is what actually skips
                // sending when initialize has not run.
                isNotInitialized()

                val inst = instance ?: return

                // Keys in params override same-named device keys, since the right-hand map wins in
                // Map plus.
                val merged = inst.buildParams() + params

                val body = EventBody2(name, merged)
                inst.analyticsApi.trackEvent(AnalyticsEvent(arrayOf(body)))
                    .enqueue(object : Callback<Void> {
                        // Both outcomes are ignored, so a failed send is neither retried nor
                        // reported.
                        override fun onResponse(call: Call<Void>, response: Response<Void>) = Unit
                        override fun onFailure(call: Call<Void>, t: Throwable) = Unit
                    })
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        private fun isNotInitialized(): Boolean = instance == null

        /** The order on screen; the UPI events logged through logEvent carry its payment params. */
        private var authModel: AuthModel? = null

        fun setAuthModel(authModel: AuthModel) {
            this.authModel = authModel
        }

        /**
         * A UPI payment attempt: its type (e.g. UPI_COLLECT), the VPA or app chosen, and whether
         * this attempt starts a payment.
         */
        fun logEvent(base64Request: String, upiPaymentType: String, upiAppSelected: String, willLaunch: Boolean) {
            val model = authModel ?: base64Request.asAuthModel()
            trackEvent("UpiPaymentInit", buildEventParams(model.merchantKey, model.accountKey, model.customer.id,
                model.orderNumber, model.amount) + mapOf(
                "upiPaymentType" to upiPaymentType,
                "upiAppSelected" to upiAppSelected,
                "isPrimaryAttempt" to willLaunch
            ))
        }

        /** Builds the payment params for an event. */
        fun buildEventParams(
            merchantKey: String,
            accountKey: String,
            merchantCustomerId: String,
            transactionId: String?,
            amount: Double
        ): Map<String, Any?> = linkedMapOf(
            "merchantKey" to merchantKey,
            "accountKey" to accountKey,
            "userID" to merchantCustomerId,
            "merchantOrderId" to transactionId,
            "amount" to amount,
            "appVersionSource" to "googlePlayStore"
        )
    }

    /** Builds the device and app params sent with every event. */
    @Throws(PackageManager.NameNotFoundException::class)
    private fun buildParams(): HashMap<String, String?> = hashMapOf(
        "advertiserId" to advertiserId,
        "deviceId" to DeviceInfo.deviceId(),
        "browserVersion" to DeviceInfo.browserVersion(context),
        "browserName" to "Android WebView",
        "osName" to "Android",
        "osVersion" to DeviceInfo.osVersion(),
        "country" to DeviceInfo.country(context),
        "appName" to context.packageName,
        "sdkVersion" to android.os.Build.VERSION.SDK_INT.toString(),
        "appVersion" to DeviceInfo.appVersion(context),
        "platform" to "Android",
        "userAgent" to DeviceInfo.userAgent(),
        "eventTime" to System.currentTimeMillis().toString(),
        "mobile" to DeviceInfo.mobile(),
        "model" to DeviceInfo.model(),
        "readable_model_name" to DeviceInfo.readableModelName(),
        "screen_resolution" to DeviceInfo.screenResolution(context),
        "network_provider" to DeviceInfo.networkProvider(context),
        "device_name" to DeviceInfo.model(),
        "alralin_version_name" to "6.2.7",
        "alralin_version_code" to "46",
    )
}
