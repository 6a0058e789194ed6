/*
 * Wraps a UPI availability check as a no-argument function. When invoked, it forwards the UPI
 * value, the nullable request and checksum, and the listener unchanged to UpiPayments.
 */
package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability

/**
 * ValidateUpi
 */
class CheckUpiAvailabilityAction(
    private val upi: UPI,
    private val base64: String?,
    private val checkSum: String?,
    private val listener: ResponseListener<UpiAvailability>
) : Function0<Unit> {
    override operator fun invoke() {
        UpiPayments.checkUpiAvailability(upi, base64, checkSum, listener)
    }
}
