/*
 * Turns the PhonePe availability callback into one emitted AvailabilityResult. Each response is
 * tracked first, its code string is mapped to an AvailabilityCode, and the result is emitted once
 * before the stream completes.
 */
package o

import com.alralin.commons.AvailabilityCode
import com.phonepe.intent.sdk.api.CheckPhonePeAvailabilityCallback
import core.PaymentEventTracker
import io.reactivex.ObservableEmitter

class AvailabilityCallback(
    private val request: String,
    private val emitter: ObservableEmitter<AvailabilityResult>
) : CheckPhonePeAvailabilityCallback {
    override fun onResponse(isAvailable: Boolean, responseCode: String) {
        PaymentEventTracker.ppeIsAvailable(request, isAvailable, responseCode)
        val result = when (responseCode) {
            "PHONEPE_APP_NOT_INSTALLED" -> AvailabilityResult(

                isAvailable,
                AvailabilityCode.APP_NOT_INSTALLED
            )
            "SUCCESS" -> AvailabilityResult(
                isAvailable,
                AvailabilityCode.SUCCESS
            )
            "UPI_NOT_REGISTERED" -> AvailabilityResult(
                isAvailable,
                AvailabilityCode.UPI_NOT_REGISTERED
            )
            "NO_VALID_INSTRUMENT" -> AvailabilityResult(
                isAvailable,
                AvailabilityCode.HEALTH_DOWN
            )
            else -> {
                // Unknown codes fall back on the flag. For example, "FOO" with isAvailable true
                // gives SUCCESS, and with false gives UPI_NOT_REGISTERED.
                if (isAvailable) {
                    AvailabilityResult(isAvailable, AvailabilityCode.SUCCESS)
                } else {
                    AvailabilityResult(isAvailable, AvailabilityCode.UPI_NOT_REGISTERED)
                }
            }
        }

        // onComplete follows onNext, so downstream sees a single result per check.
        emitter.onNext(result)
        emitter.onComplete()
    }
}
