/*
 * Turns the PhonePe SDK's registration callback into a single availability result on an RxJava
 * emitter, then completes the stream.
 */
package o

import com.alralin.commons.AvailabilityCode
import com.phonepe.intent.sdk.api.ShowPhonePeCallback
import io.reactivex.ObservableEmitter

class UpiRegistrationCallback(
    private val emitter: ObservableEmitter<UpiCheckResult>
) : ShowPhonePeCallback {
    override fun onResponse(isRegistered: Boolean) {
        val code = if (isRegistered) AvailabilityCode.SUCCESS
        else AvailabilityCode.UPI_NOT_REGISTERED
        emitter.onNext(UpiCheckResult(isRegistered, code))
        emitter.onComplete()
    }
}
