package o

import core.PaymentEventTracker as AvailabilityLogger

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
        AvailabilityLogger.ppePaymentStatus(request, false)
    }
}
