/*
 * Records a failed payment-init status for the request, whatever the throwable is.
 */
package o

import core.PaymentEventTracker

class FailureNotifier(
    private val request: String
) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        PaymentEventTracker.ppePaymentInitStatus(request, false)
    }
}
