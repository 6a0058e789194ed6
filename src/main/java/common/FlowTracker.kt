package common

import shared.trackPaymentFlow

/** Tracks the start of a payment flow for the JSI module. */
object FlowTracker {
    @JvmStatic
    fun trackFlow(appFeature: AppFeature, walletName: String, flowType: String) {
        trackPaymentFlow(appFeature, walletName, flowType)
    }
}
