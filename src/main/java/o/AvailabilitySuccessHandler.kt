/*
 * Delivers a successful availability check to the repository's listener as a completed
 * UpiAvailability, built from the repository's UPI account and the result's flag and code.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAvailability
import core.PaymentEventTracker

class AvailabilitySuccessHandler(
    private val request: String,
    private val repository: AvailabilityRepository
) : (AvailabilityResult) -> Unit {

    override fun invoke(availabilityResult: AvailabilityResult) {

        PaymentEventTracker.ppeIsAvailable(request, false, "timed_out")
        PaymentEventTracker.ppeShouldShow(request, availabilityResult.isAvailable)

        // The listener and account are read from the repository at call time, not at construction.
        val listener: ResponseListener<UpiAvailability> = repository.getResponseListener()
        val response = Response.Complete(
            UpiAvailability(
                repository.getUpiAccount(),
                availabilityResult.isAvailable, availabilityResult.code
            )
        )
        listener
            .onEvent(response)

    }
}
