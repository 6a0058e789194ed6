package o

import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability

/** The availability check in progress: which UPI option it is for and who gets the answer. */
interface AvailabilityRepository {
    fun getResponseListener(): ResponseListener<UpiAvailability>

    fun getUpiAccount(): UPI
}
