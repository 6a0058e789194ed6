/*
 * Delivers a fetched list of UPI app statuses to the listener as Response.Complete; failures go
 * through UpiAppStatusErrorCallback instead.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppStatus

class UpiAppStatusSuccessCallback internal constructor(
    private val responseListener: ResponseListener<List<UpiAppStatus>>
) : (List<UpiAppStatus>) -> Unit {

    override fun invoke(upiApps: List<UpiAppStatus>) {
        responseListener.onEvent(
            Response.Complete(upiApps)
        )
    }
}
