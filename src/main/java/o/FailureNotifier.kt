package o

import core.PaymentEventTracker as AvailabilityLogger

class FailureNotifier(
    private val request: String
) : (Throwable) -> Unit {
    /**
     * Reports failure for the request. The throwable is not inspected.
     */
    override fun invoke(p1: Throwable) {
        AvailabilityLogger.ppePaymentInitStatus(request, false)
    }
}
