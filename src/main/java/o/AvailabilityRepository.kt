package o

import com.alralin.commons.AvailabilityCode
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability

/** The availability check in progress: which UPI option it is for and who gets the answer. */
interface AvailabilityRepository {
    fun getResponseListener(): ResponseListener<UpiAvailability>

    fun getUpiAccount(): UPI

    /** A failed check answers "not available" with REQUEST_FAILED, as the PhonePe checker's error handler does. */
    fun onError(throwable: Throwable) {
        getResponseListener().onEvent(Response.Complete(UpiAvailability(getUpiAccount(), false, AvailabilityCode.REQUEST_FAILED)))
    }
}
