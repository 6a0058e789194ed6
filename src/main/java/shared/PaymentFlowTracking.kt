@file:JvmName("PaymentFlowTracking")

package shared

/** Tracks the start of a payment flow ([flowType], e.g. "withdraw") for the wallet [walletName]. */
fun trackPaymentFlow(manager: AnalyticsManager, walletName: String, flowType: String) {
    manager.trackEvent(PAYMENT_FLOW_STARTED, mapOf("walletName" to walletName, "flowType" to flowType))
}

const val PAYMENT_FLOW_STARTED = "PaymentFlowStarted"
