/*
 * Checks a UPI app by looking for its package among the apps that UpiLauncher.queryUpiApps finds,
 * then reports availability to the listener with SUCCESS or APP_NOT_INSTALLED. Subclasses fix the
 * app and package name and may override onChecked.
 */
package core

import android.app.Application
import com.alralin.commons.AvailabilityCode
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAvailability
import o.UpiLauncher

/**
 * Reports a UPI app as available when it is installed and answers `upi://pay` intents; otherwise
 * APP_NOT_INSTALLED.
 */
abstract class UpiAppAvailabilityChecker(
    private val upi: UPI,
    private val packageName: String,
    protected val responseListener: ResponseListener<UpiAvailability>
) {
    /**
     * Called with the result before the listener is told; it does nothing unless overridden.
     */
    protected open fun onChecked(base64Request: String, isAvailable: Boolean) {}

    fun checkAvailability(application: Application, base64Request: String, checksum: String) {
        // One matching activity among the query results is enough for installed to be true.
        val installed = UpiLauncher.queryUpiApps(application).any { it.activityInfo.packageName == packageName }
        onChecked(base64Request, installed)
        val code = if (installed) AvailabilityCode.SUCCESS else AvailabilityCode.APP_NOT_INSTALLED
        responseListener.onEvent(Response.Complete(UpiAvailability(upi, installed, code)))
    }
}

/** Google Pay's UPI app. */
class GPayAvailabilityChecker(responseListener: ResponseListener<UpiAvailability>) :
    UpiAppAvailabilityChecker(UPI.GPAY, "com.google.android.apps.nbu.paisa.user", responseListener) {
    override fun onChecked(base64Request: String, isAvailable: Boolean) {
        // Records whether Google Pay should be shown for this request before the listener gets the
        // result.
        PaymentEventTracker.gPayShouldShow(base64Request, isAvailable)
    }
}

/** Paytm's UPI app. */
class PaytmAvailabilityChecker(responseListener: ResponseListener<UpiAvailability>) :
    UpiAppAvailabilityChecker(UPI.PAYTM_UPI, "net.one97.paytm", responseListener)
