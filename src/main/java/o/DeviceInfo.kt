package o

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager
import android.webkit.WebView
import java.util.Locale
import java.util.UUID

/**
 * Device and app details sent with the payment analytics events. Values that cannot be read come
 * back null rather than failing the event.
 */
object DeviceInfo {

    /** No advertising-id service is on this build, so there is none to report. */
    fun advertiserId(context: Context): String? = null

    /** A stable id made from the build's hardware fields (no permission needed). */
    fun deviceId(): String =
        UUID.nameUUIDFromBytes((Build.BOARD + Build.BRAND + Build.DEVICE + Build.HARDWARE + Build.MODEL + Build.PRODUCT)
            .toByteArray()).toString()

    /** Version of the installed system web view, read from its package. */
    fun browserVersion(context: Context): String? = try {
        WebView.getCurrentWebViewPackage()?.versionName
    } catch (e: RuntimeException) {
        null
    }

    fun osVersion(): String = Build.VERSION.RELEASE ?: ""

    /** The SIM's country, else the locale's. */
    fun country(context: Context): String {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val sim = telephony?.simCountryIso
        return if (!sim.isNullOrEmpty()) sim.uppercase(Locale.US) else Locale.getDefault().country
    }

    fun appVersion(context: Context): String? = try {
        context.packageManager.getPackageInfo(context.packageName, 0).versionName
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }

    fun userAgent(): String? = System.getProperty("http.agent")

    /** Always a mobile device on Android. */
    fun mobile(): String = "true"

    fun model(): String = Build.MODEL ?: ""

    /** The maker and model, e.g. "Google Pixel 7". */
    fun readableModelName(): String {
        val maker = Build.MANUFACTURER ?: ""
        val model = Build.MODEL ?: ""
        return if (model.startsWith(maker, ignoreCase = true)) model
        else "${maker.replaceFirstChar { it.titlecase(Locale.US) }} $model".trim()
    }

    fun screenResolution(context: Context): String {
        val metrics = context.resources.displayMetrics
        return "${metrics.widthPixels}x${metrics.heightPixels}"
    }

    fun networkProvider(context: Context): String? =
        (context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager)?.networkOperatorName
}
