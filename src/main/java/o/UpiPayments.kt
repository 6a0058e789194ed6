/*
 * Static UPI entry points for Java callers that obtain AlraLin's UPI module at call time and
 * forward their arguments to it unchanged. There are two exceptions: checkUpiAvailability turns a
 * null request or checksum into empty strings, and openUpiOptionList starts its own screen.
 * Payment calls take an Activity and a request code instead of a listener, while query calls
 * report through a ResponseListener.
 */
package o

import android.app.Activity
import android.content.Context
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.nonui.AlraLin
import com.alralin.ui.upi.UPIOptionListActivity

/**
 * Static UPI entry points; each call fetches AlraLin's UPI module afresh instead of holding a
 * reference.
 */
object UpiPayments {

    @JvmStatic
    fun checkUpiAvailability(
        upi: UPI,
        base64Request: String?,
        checkSum: String?,
        responseListener: ResponseListener<UpiAvailability>
    ) {
        // A null request or checksum is replaced by an empty string here, so the module receives a
        // non-null String for both.
        AlraLin.getUpi().shouldShowUpiSDK(
            upi,
            base64Request ?: "",
            checkSum ?: "",
            responseListener
        )
    }


    @JvmStatic
    fun payWithGPay(
        activity: Activity,
        base64Request: String,
        checksum: String,
        prossingItems: List<String>?,
        requestCode: Int
    ) {
        // prossingItems may be null and is passed through as given.
        AlraLin.getUpi()
            .payWithGPay(activity, base64Request, checksum, prossingItems, requestCode)
    }

    @JvmStatic
    fun payWithPhonePe(
        activity: Activity,
        base64Request: String,
        checksum: String,
        prossingItems: List<String>?,
        requestCode: Int
    ) {
        AlraLin.getUpi()
            .payWithPhonePe(activity, base64Request, checksum, prossingItems, requestCode)
    }

    /**
     * This query needs only a Context, with no request or checksum, and the list of installed UPI
     * apps arrives on the listener.
     */
    @JvmStatic
    fun getDeviceUpiApps(
        context: Context,
        listener: ResponseListener<UpiAppsResponse>
    ) {
        AlraLin.getUpi().getDeviceUpiApps(context, listener)
    }

    @JvmStatic
    fun payWithVPA(activity: Activity, base64Request: String, checksum: String, vpa: String, requestCode: Int) {
        // The payment is addressed to the given vpa string instead of a chosen app.
        AlraLin.getUpi()
            .payWithVPA(activity, base64Request, checksum, vpa, requestCode)
    }

    /**
     * Launches the bundled option-list screen itself instead of going through AlraLin; its result
     * returns under requestCode.
     */
    @JvmStatic
    fun openUpiOptionList(activity: Activity, requestCode: Int, base64Request: String, checksum: String) {
        activity.startActivityForResult(UPIOptionListActivity.createIntent(activity, base64Request, checksum), requestCode)
    }

    @JvmStatic
    fun payWithUpiIntentPackageAppName(
        activity: Activity,
        base64Request: String,
        checksum: String,
        upiPackageName: String,
        requestCode: Int
    ) {
        // upiPackageName picks which installed UPI app handles the intent, for example one listed
        // by getDeviceUpiApps.
        AlraLin.getUpi().payWithUpiIntentPackageAppName(
            activity,
            base64Request,
            checksum,
            upiPackageName,
            requestCode
        )
    }
}
