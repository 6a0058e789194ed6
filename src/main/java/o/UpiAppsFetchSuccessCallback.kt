/*
 * On a successful UPI app fetch, first reports success for the request to PaymentEventTracker,
 * then hands the list to the listener wrapped in UpiAppsResponse and Response.Complete.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import core.PaymentEventTracker

class UpiAppsFetchSuccessCallback(
    private val base64Request: String,
    private val responseListener: ResponseListener<UpiAppsResponse>
) : (ArrayList<UpiApp>) -> Unit {

    override fun invoke(data: ArrayList<UpiApp>) {
        PaymentEventTracker.upiFetchBlacklistAppsInitStatus(base64Request, true)
        responseListener.onEvent(
            Response.Complete(
                UpiAppsResponse(
                    data
                )
            )
        )
    }
}
