/*
 * Stateless helpers that look up system services and configuration on each call. Most of them take
 * a nullable Context. On a missing context, service, permission or lookup error they return null
 * or a fixed fallback instead of throwing.
 */
package com.dorvero.ng.utilities

import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.webkit.WebSettings
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import java.util.Locale
import java.util.Random
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

/** Device, network and formatting helpers of the ad SDK. */
object Utility {

    /** (limit-ad-tracking flag "1"/"0", advertising id); both null when the id can't be read. */
    @JvmStatic
    fun computeAdvertisingId(context: Context?): Pair<String?, String?> {
        if (context == null) return Pair(null, null)
        // Catching Throwable also covers a call on the main thread, which the Play services client
        // refuses, and a missing Play services library.
        return try {
            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
            Pair(if (info.isLimitAdTrackingEnabled) "1" else "0", info.id)
        } catch (e: Throwable) {
            VmaxLogger.showErrorLog("Advertising id not available: ${e.message}")
            Pair(null, null)
        }
    }

    /**
     * isLetterOrDigit accepts any Unicode letter or digit, not only ASCII; null and "" give false.
     */
    @JvmStatic
    fun isAlphanumeric(value: String?): Boolean =
        !value.isNullOrEmpty() && value.all { it.isLetterOrDigit() }

    @JvmStatic
    fun getAppVersion(context: Context?): String? {
        if (context == null) return null
        return try {
            // versionName itself may be null when the package declares none.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun getCarrierName(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        // This can be an empty string when no network operator is registered.
        return tm?.networkOperatorName
    }

    @JvmStatic
    fun getSimOperatorOrMccMnc(context: Context): String? {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return null
        val op = tm.simOperator
        // "31045" becomes "310-45"; values shorter than 4 characters, including "", are returned
        // unchanged.
        if (op.isNullOrEmpty() || op.length < 4) return op
        return op.substring(0, 3) + "-" + op.substring(3)
    }

    /**
     * Network class code: "1" Wi-Fi, "3" 2G, "4" 3G, "5" 4G, "6" Ethernet, "7" 5G; null when
     * offline or unknown.
     */
    @JvmStatic
    fun getNetworkClass(context: Context?): String? {
        if (context == null) return null
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return null
        // Without network-state permission the lookup throws SecurityException and is treated as
        // offline; a null activeNetwork also gives null.
        val caps = try { cm.getNetworkCapabilities(cm.activeNetwork) } catch (e: SecurityException) { null } ?: return null
        return when {
            // Order matters: a network that has both Wi-Fi and cellular transport reports "1".
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "1"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "6"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> cellularClass(context)
            else -> null
        }
    }

    @Suppress("MissingPermission")
    private fun cellularClass(context: Context): String {
        // A missing telephony service falls back to "4", the same as an unknown network type.
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return "4"
        // dataNetworkType needs phone-state permission; without it the type counts as unknown and
        // maps to "4".
        val type = try { tm.dataNetworkType } catch (e: SecurityException) { TelephonyManager.NETWORK_TYPE_UNKNOWN }
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_CDMA, TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> "3"
            TelephonyManager.NETWORK_TYPE_LTE -> "5"
            TelephonyManager.NETWORK_TYPE_NR -> "7"
            else -> "4"
        }
    }

    /** Location area code; not read without location permission, so 0. */
    @JvmStatic
    fun getLac(): Int = 0

    @JvmStatic
    fun getCurrentLocale(context: Context): String? {
        val locales = context.resources.configuration.locales
        // Only the language code is returned, so en-US gives "en".
        return if (locales.isEmpty) Locale.getDefault().language else locales[0].language
    }

    /** 1 for a handset or tablet, 4 for a TV / set-top box. */
    @JvmStatic
    fun getDeviceType(context: Context?): Int = if (context != null && isTelevision(context)) 4 else 1

    @JvmStatic
    fun isTablet(context: Context?): Boolean {
        if (context == null) return false
        // The masked size class is compared, so LARGE and XLARGE both count as tablets.
        return (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    @JvmStatic
    fun isTelevision(context: Context): Boolean {
        val ui = context.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
        // A missing UiModeManager gives false, so getDeviceType reports 1.
        return ui?.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
    }

    @JvmStatic
    fun isRTLSupportEnabled(context: Context): Boolean =
        context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun getUserAgent(context: Context?): String? {
        if (context != null) {
            try {
                return WebSettings.getDefaultUserAgent(context)
            } catch (e: Throwable) {
                // falls back to the system property
            }
        }
        // This fallback is null when the http.agent property is unset.
        return System.getProperty("http.agent")
    }

    /** Minutes between local time and UTC. */
    @JvmStatic
    fun getUtcOffset(): Int = TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 60000

    /** 0 portrait, 1 landscape, 2 other. */
    @JvmStatic
    fun fetchOrientation(context: Context): Int = when (context.resources.configuration.orientation) {
        // getUtcOffset truncates toward zero and includes daylight saving at the current moment;
        // UTC+5:30 gives 330 and UTC-8 gives -480.
        Configuration.ORIENTATION_PORTRAIT -> 0
        Configuration.ORIENTATION_LANDSCAPE -> 1
        else -> 2
    }

    /** An 8-digit cache buster for the [ccb] macro. */
    @JvmStatic
    fun generateCcb(): String = (10000000 + Random().nextInt(90000000)).toString()

    /** The OM SDK isn't bundled, so no version. */
    @JvmStatic
    fun getOmidVersionIfPresent(): String? = null

    /** No-fill status for the loss URL: 3 for a timeout (6003), 2 otherwise. */
    @JvmStatic
    fun getNoFillstatusCodeForMediation(errorCode: Int): String = if (errorCode == 6003) "3" else "2"

    /** Seconds as m:ss. */
    @JvmStatic
    fun formatSeconds(seconds: Long): String = String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60)

    /**
     * Delegates to the Long version: 125 gives "2:05", and 3725 gives "62:05" because minutes are
     * not split into hours. generateCcb adds 10000000 to nextInt(90000000), which ranges from 0 to
     * 89999999, so the result always has 8 digits.
     */
    @JvmStatic
    fun formatSeconds(seconds: Int): String = formatSeconds(seconds.toLong())

    /** Base64 HMAC-SHA256 of the data with the secret key. */
    @JvmStatic
    fun calculateHMAC(data: String, secretKey: String): String? {
        // An empty key returns null here before the Mac is set up, since SecretKeySpec throws on
        // an empty key.
        if (TextUtils.isEmpty(secretKey)) return null
        return try {
            val mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "HmacSHA256"))
            // NO_WRAP keeps the encoded result on one line with no trailing newline.
            Base64.encodeToString(mac.doFinal(data.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
        } catch (e: Exception) {
            // Any failure, such as a missing algorithm or an invalid key, gives null instead of
            // throwing.
            null
        }
    }
}
