/*
 * Records a failed UPI app fetch for the request by reporting false to PaymentEventTracker.
 */
package o

import core.PaymentEventTracker

class UpiAppsFetchFailureCallback(
    private val base64Request: String
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        PaymentEventTracker.upiFetchBlacklistAppsInitStatus(base64Request, false)
    }
}
