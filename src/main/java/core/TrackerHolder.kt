package core

import android.util.Log
import o.AnalyticsTracker

/**
 * Where the payment SDK's analytics events go: each is written to the log and sent to the payment
 * analytics endpoint through [AnalyticsTracker] (which adds the device details).
 */
class TrackerHolder private constructor() {

    companion object {
        private const val TAG = "PaymentEvents"

        /** The fields every payment event starts from; a missing order number is sent empty. */
        fun buildParams(
            merchantKey: String?, accountKey: String?, customerId: String?, orderNumber: String?, amount: Double
        ): MutableMap<String, Any?> = hashMapOf(
            "merchantKey" to merchantKey,
            "accountKey" to accountKey,
            "userID" to customerId,
            "merchantOrderId" to (orderNumber ?: ""),
            "amount" to amount
        )

        fun logEvent(name: String, params: Map<String, Any?>) {
            val copy = HashMap(params)
            Log.d(TAG, "$name $copy")
            AnalyticsTracker.trackEvent(name, copy)
        }

        fun track(name: String, params: Map<String, Any?>) = logEvent(name, params)
    }
}
