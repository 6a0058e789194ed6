package core

import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds where the payment SDK's analytics events go. Every event is kept in [events] (newest last)
 * and written to the log; an app that has an analytics service sets [sink] to pass them on.
 */
class TrackerHolder private constructor() {

    /** One logged event: its name and parameters. */
    data class Event(val name: String, val params: Map<String, Any?>)

    companion object {
        private const val TAG = "PaymentEvents"

        @JvmField
        val events = CopyOnWriteArrayList<Event>()

        /** Receives each event after it is recorded; none by default. */
        @Volatile
        @JvmStatic
        var sink: ((String, Map<String, Any?>) -> Unit)? = null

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
            events.add(Event(name, copy))
            Log.d(TAG, "$name $copy")
            sink?.invoke(name, copy)
        }

        fun track(name: String, params: Map<String, Any?>) = logEvent(name, params)
    }
}
