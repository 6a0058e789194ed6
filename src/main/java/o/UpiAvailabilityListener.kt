/*
 * Adapts a generic response into a UPI intent availability result for the wrapped listener.
 */
package o

import com.alralin.commons.AvailabilityCode
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability

class UpiAvailabilityListener internal constructor(
    private val listener: ResponseListener<UpiAvailability>
) : ResponseListener<Any> {

    override fun onEvent(response: Response<Any>) {
        when (response) {
            is Response.Complete -> {
                // The completed data must be a Boolean, since the cast throws ClassCastException
                // otherwise; true reports the app as available with SUCCESS, false as unavailable
                // with APP_NOT_INSTALLED.
                if (response.data as Boolean) {
                    listener.onEvent(
                        Response.Complete(
                            UpiAvailability(
                                UPI.UPI_INTENT,
                                true, AvailabilityCode.SUCCESS
                            )
                        )
                    )
                } else {
                    listener.onEvent(
                        Response.Complete(
                            UpiAvailability(
                                UPI.UPI_INTENT,
                                false, AvailabilityCode.APP_NOT_INSTALLED
                            )
                        )
                    )
                }
            }
            is Response.Error -> {
                // An error is not passed on as an error but as a completed result saying the app
                // is not installed, so the listener only ever receives Complete responses.
                listener.onEvent(
                    Response.Complete(
                        UpiAvailability(
                            UPI.UPI_INTENT,
                            false, AvailabilityCode.APP_NOT_INSTALLED
                        )
                    )
                )
            }
            // Loading produces no event for the listener.
            Response.Loading -> {
            }
        }
    }
}
