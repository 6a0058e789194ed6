package o

import core.PaymentEventTracker

/**
 * Creates a log when an error occurs
 */
class ErrorLogHandler(
    private val request: String
) : (Throwable) -> Unit {

    /**
     * Logs a false result for the request. The throwable itself is not recorded.
     */
    override fun invoke(throwable: Throwable) {
        PaymentEventTracker.ppePaymentStatus(request, false)
    }
}
