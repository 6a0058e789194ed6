package com.alralin.nonui

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UPI
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppsResponse
import com.alralin.commons.upi.UpiAvailability
import com.alralin.commons.upi.UpiCollectAvailability
import core.UpiHelper
import o.UpiLauncher

/**
 * UPI entry points of the SDK (availability, Google Pay, PhonePe, a named UPI app, collect by VPA,
 * installed apps), handed to UpiHelper and UpiLauncher.
 */
object UpiOps {

    fun init(application: Application) {
        UpiHelper.setApplication(application)
    }

    fun shouldShowUpiSDK(upi: UPI, base64Request: String, checksum: String,
                         responseListener: ResponseListener<UpiAvailability>) {
        UpiHelper.checkUpiAvailability(upi, responseListener, base64Request, checksum)
    }

    fun payWithGPay(activity: Activity, base64Request: String, checksum: String, options: List<String>?,
                    requestCode: Int) {
        UpiHelper.startUpiPayment(activity, base64Request, checksum, options ?: emptyList(), requestCode)
    }

    fun payWithPhonePe(activity: Activity, base64Request: String, checksum: String, options: List<String>?,
                       requestCode: Int) {
        UpiHelper.startPhonePe(activity, base64Request, checksum, options ?: emptyList(), requestCode)
    }

    fun getDeviceUpiApps(context: Context, listener: ResponseListener<UpiAppsResponse>) {
        UpiHelper.getDeviceUpiApps(context, listener)
    }

    /** Whether collect by VPA is on for this merchant, with its health. */
    fun getUpiCollectAvailability(base64Request: String, checksum: String,
                                  listener: ResponseListener<UpiCollectAvailability>) {
        UpiHelper.checkUpiCollectAvailability(base64Request, checksum, listener)
    }

    /** The installed UPI apps merged with the server's app list and health. */
    fun getUpiAppsList(context: Context, base64Request: String, checksum: String,
                       listener: ResponseListener<UpiAppsResponse>) {
        UpiHelper.getUpiApps(context, base64Request, checksum, listener)
    }

    fun payWithVPA(activity: Activity, base64Request: String, checksum: String, vpa: String, requestCode: Int) {
        UpiHelper.startUpiIdCollect(activity, base64Request, checksum, vpa, requestCode)
    }

    /** The collect page for this VPA as an intent; the VPA is checked by the page's order call. */
    @Suppress("UNUSED_PARAMETER")
    fun getVpaIntent(activity: Activity, base64Request: String, checksum: String, vpa: String,
                     requestCode: Int): Intent =
        UpiHelper.upiCollectIntent(activity, base64Request, checksum, vpa)

    /** Pays with a UPI app the chooser listed (UPIIntentFragment). */
    fun payWithUpiApp(activity: Activity, base64Request: String, checksum: String, app: UpiApp, requestCode: Int) {
        UpiLauncher.launch(activity, base64Request, checksum, app, requestCode)
    }

    /** Pays with the installed UPI app of this package, or returns error FE007 when it is absent. */
    fun payWithUpiIntentPackageAppName(activity: Activity, base64Request: String, checksum: String,
                                       upiPackageName: String, requestCode: Int) {
        val info = UpiLauncher.queryUpiApps(activity).firstOrNull { it.activityInfo.packageName == upiPackageName }
        if (info == null) {
            UpiLauncher.launchError(activity, "FE007", "Upi App not available", requestCode)
        } else {
            val app = UpiApp(info.activityInfo.name, upiPackageName,
                info.loadLabel(activity.packageManager).toString(), null)
            UpiLauncher.launch(activity, base64Request, checksum, app, requestCode)
        }
    }
}
