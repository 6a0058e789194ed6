/*
 * Exposes SIM, SMS, network, sound and NPCI CL operations to JavaScript in a WebView through
 * @JavascriptInterface methods. SIM and SMS calls go to SimUtils and a UPIUtils instance.
 * Challenge, credential, registration and UPI Lite calls are passed on unchanged to a CLUtils
 * instance, and both helpers share the bridge's BridgeComponents. Device details and SIM operators
 * come back as Base64 text with no line wraps. reset() runs and removes each callback that
 * UPIUtils.sendSms has added to the reset queue.
 */
package `in`.dortarix.hyperupi

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.util.Base64
import android.util.Log
import android.webkit.JavascriptInterface

import androidx.core.content.ContextCompat

import `in`.dortarix.hyper.bridge.HyperBridge
import `in`.dortarix.hyper.core.BridgeComponents
import `in`.dortarix.hyper.core.DortarixLogger

import java.util.LinkedList
import java.util.Queue


/** 
 * Defines a class for UPIBridge inherits HyperBridge.
 * This class has methods which can be called from inside the DUI.
 *
 */
public class UPIBridge : HyperBridge {
    /**
     * Within this class, items are added only through the add reference handed to
     * UPIUtils.sendSms, and items are removed only by reset().
     */
    private val resetCallbackQueue: Queue<ResetCallback> = LinkedList()
    /**
     * These initializers run after the HyperBridge constructor has finished, so
     * getBridgeComponents() already returns the components passed to it.
     */
    private val upiInterface: UPIUtils = UPIUtils(getBridgeComponents())
    private val clInterface: CLUtils = CLUtils(getBridgeComponents())

    public constructor(bridgeComponents: BridgeComponents): super(bridgeComponents) {
    }

    override fun reset() {
        // The loop polls until the queue is empty, so each callback runs once and is then dropped.
        // A callback added while the loop is running is drained in the same pass.
        while (this.resetCallbackQueue.peek() != null) {
            val resetCallback = this.resetCallbackQueue.poll()

            if (resetCallback != null) {
                resetCallback.reset()
            }
        }
    }

    @JavascriptInterface
    public fun isSimSupport(): Boolean {
        return SimUtils.isSimSupport(getBridgeComponents().getContext())
    }

    @JavascriptInterface
    public fun isDualSIM(): Boolean {
        return SimUtils.isDualSim(getBridgeComponents().getContext())
    }

    @JavascriptInterface
    public fun sendSMS(number: String?, action: String?, message: String?, targetOperator: String?) {
        // Sends to the single number, which is also passed as the only alternate number, on slot
        // "1".
        this.sendSMS(number, arrayOf(number), message, "1", targetOperator)
    }

    @JavascriptInterface
    public fun sendSMS(number: String?, altNumbers: Array<String?>?, message: String?, slot: String?, targetOperator: String?) {
        val altNumbersList: List<String?>? = if (altNumbers == null) null else altNumbers.asList()
        // Null inputs get defaults before they reach UPIUtils: a null number becomes "0", null
        // altNumbers becomes an empty array and a null slot becomes "1". For example,
        // sendSMS(null, null, msg, null, op) sends to "0" with no alternates on slot "1".
        upiInterface.sendSms(number ?: "0", altNumbersList?.toTypedArray<String?>() ?: arrayOf<String?>(), message, slot ?: "1", targetOperator, resetCallbackQueue::add)
    }

    @JavascriptInterface
    public fun getDeviceDetails(): String {
        val dd: String = upiInterface.getDeviceDetails()
        // Kotlin's toByteArray encodes as UTF-8, so the JavaScript side must Base64-decode the
        // result and then read it as UTF-8.
        val bytes: ByteArray? = dd.toByteArray()
        val b64dd: String = Base64.encodeToString(bytes, Base64.NO_WRAP)
        return b64dd
    }

    @JavascriptInterface
    public fun getSIMOperators(): String {
        val opsStr: String? = upiInterface.getSimOperators()
        // If there are no operators, encodeToString receives an empty array.
        val b64dd: String = Base64.encodeToString(opsStr?.toByteArray() ?: ByteArray(0), Base64.NO_WRAP)
        // With no operators this is an empty string, because Base64 of zero bytes is empty.
        return b64dd
    }

    @JavascriptInterface
    public fun isAirplaneModeOn(): Boolean {
        return this.upiInterface.isAirplaneModeOn()
    }

    @JavascriptInterface
    public fun isSimActive(slot: Int): Boolean {
        return this.upiInterface.isSimActive(slot)
    }

    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(
            this.getBridgeComponents().getContext(),
            permission
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns one of five labels: NETWORK_PERMISSION_DENIED, MOBILE_DATA_AND_WIFI, WIFI,
     * MOBILE_DATA or NETWORK_UNAVAILABLE. The label depends on the active network's type and, for
     * Wi-Fi, on whether mobile data is also on.
     */
    @JavascriptInterface
    public fun checkConnection(): String {
        val context: Context = this.getBridgeComponents().getContext()
        val connectivityManager: ConnectivityManager? = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val telephonyManager: TelephonyManager? = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        if (connectivityManager != null) {
            // getActiveNetworkInfo needs ACCESS_NETWORK_STATE, so a missing permission is reported
            // under its own label rather than as no network.
            if (!isPermissionGranted(Manifest.permission.ACCESS_NETWORK_STATE)) {
                return "NETWORK_PERMISSION_DENIED"
            }

            val activeNetworkInfo = connectivityManager.getActiveNetworkInfo()

            // With no active network, or a type other than Wi-Fi or mobile such as Ethernet,
            // control falls through to NETWORK_UNAVAILABLE.
            if (activeNetworkInfo != null) {
                val type: Int = activeNetworkInfo.getType()
                var dataEnabled = false
                // A missing airplane-mode setting reads as the default 0, which counts as off.
                val isAirplaneModeOff: Boolean = Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0

                if (type == ConnectivityManager.TYPE_WIFI) {
                    // From Android Q, isDataEnabled reports the mobile data switch; a null
                    // TelephonyManager counts as disabled.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        dataEnabled = telephonyManager?.isDataEnabled() ?: false
                    } else {
                        // Before Q, data counts as on only when the SIM is ready and the
                        // mobile_data setting is 1. If the setting is absent, it is treated as 1.
                        dataEnabled = telephonyManager?.simState == TelephonyManager.SIM_STATE_READY
                            && Settings.Global.getInt(context.getContentResolver(), "mobile_data", 1) == 1
                    }

                    // Wi-Fi gives MOBILE_DATA_AND_WIFI only when data is on and airplane mode is
                    // off. For example, Wi-Fi with data on but airplane mode on gives WIFI.
                    return if (dataEnabled && isAirplaneModeOff) {
                        "MOBILE_DATA_AND_WIFI"
                    } else {
                        "WIFI"
                    }
                } else if (activeNetworkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    return "MOBILE_DATA"
                }
            }
        }

        return "NETWORK_UNAVAILABLE"
    }

    /**
     * This method and the ones that follow, through getCLVersion, pass their arguments unchanged
     * to CLUtils. The methods without a return type give the caller nothing back.
     */
    @JavascriptInterface
    public fun populateHMAC(propertyString: String?, accountsString: String?, packageName: String?, deviceId: String?): String? {
        return this.clInterface.populateHMAC(propertyString, accountsString, packageName, deviceId)
    }

    @JavascriptInterface
    public fun generateTrustCred(signedHash: String?, appId: String?): String? {
        return this.clInterface.generateTrustCred(signedHash, appId)
    }

    @JavascriptInterface
    public fun generateRandom(): String {
        return this.clInterface.generateRandom()
    }

    @JavascriptInterface
    public fun decodeNPCIXmlKeys(payload: String?): String {
        return this.clInterface.decodeNPCIXmlKeys(payload)
    }

    @JavascriptInterface
    public fun getChallenge(mobileNumber: String?, bankId: String?, accountRefId: String?) {
        this.clInterface.getChallenge(mobileNumber, bankId, accountRefId)
    }

    @JavascriptInterface
    public fun registerApp(mobileNumber: String?, deviceId: String?, trustCred: String?, bankId: String?, accountRefId: String?) {
        this.clInterface.registerApp(mobileNumber, deviceId, trustCred, bankId, accountRefId)
    }

    @JavascriptInterface
    public fun getCredentials(mobileNumber: String?, dataString: String?, deviceId: String?, accountRefId: String?, trustCred: String?, bankId: String?, bindService: String?, encryptionKey: String?, packageName: String?) {
        this.clInterface.getCredentials(mobileNumber, dataString, deviceId, accountRefId, trustCred, bankId, bindService, encryptionKey, packageName)
    }

    @JavascriptInterface
    public fun isUpiLiteSupported(callback: String?) {
        this.clInterface.isUpiLiteSupported(callback)
    }

    @JavascriptInterface
    public fun isUpiLiteBound(callback: String?, bankId: String?, mobileNumber: String?, deviceID: String?) {
        this.clInterface.isUpiLiteBound(callback, bankId, mobileNumber, deviceID)
    }

    @JavascriptInterface
    public fun unBindDevice(callback: String?, mobileNumber:  String?, deviceId:  String?, accountReferenceId:  String?) {
        this.clInterface.unBindDevice(callback, mobileNumber, deviceId, accountReferenceId)
    }

    @JavascriptInterface
    public fun registerUPILiteOnboarding(callback: String?, deviceId: String?, challenge: String?, credential: String?, accountReference: String?) {
        this.clInterface.registerUPILiteOnboarding(callback, deviceId, challenge, credential, accountReference)
    }

    @JavascriptInterface
    public fun registerUPILiteState(callback: String?, deviceId: String?, challenge: String?, credential: String?, accountReference: String?) {
        this.clInterface.registerUPILiteState(callback, deviceId, challenge, credential, accountReference)
    }

    @JavascriptInterface
    public fun getUPILiteBalance(callback: String?, mobileNumber: String?, deviceId: String?, accountReference: String?) {
        this.clInterface.getUPILiteBalance(callback, mobileNumber, deviceId, accountReference)
    }

    @JavascriptInterface
    public fun unbindNPCICL(callback: String) {
        this.clInterface.unbindNPCICL(callback)
    }

    @JavascriptInterface
    public fun getCLVersion(): String? {
        return this.clInterface.getClVersion()
    }

    @JavascriptInterface
    public fun checkCLLibrary(): Boolean {
        try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                getBridgeComponents().getTrackerInterface().trackAction("system", "debug", "cl_eligibility", "Inapp Eligibility", "False : API LEVEL is less than 23.");
                return false
            }

            // When a class is absent, Class.forName throws ClassNotFoundException, an Exception.
            // That throw skips to the catch and then to the "dependencies missing" tracking below
            // it.
            Class.forName("org.npci.upi.security.services.CLRemoteResultReceiver")
            Class.forName("org.npci.upi.security.services.CLServices")
            Class.forName("org.npci.upi.security.services.ServiceConnectionStatusNotifier")
            return true
        } catch (e: Exception) {
            getBridgeComponents().getTrackerInterface().trackAndLogException(LOG_TAG, "action", "system", "cl_eligibility", "Inapp Eligibility Exception", e)
        }

        getBridgeComponents().getTrackerInterface().trackAction("system", "debug", "cl_eligibility", "Inapp Eligibility", "False : CL Dependencies are missing.")
        return false
    }

    @JavascriptInterface
    public fun playSound(sound: String?, callback: String?) {
        if (sound == null) {
            DortarixLogger.d(LOG_TAG, "sound is null, returning.")
            getBridgeComponents().getCallbackInvoker().invokeCallbackInDUIWebview(callback, java.lang.String.format("{\"error\":\"true\",\"data\":\"%s\"}", android.util.Base64.encodeToString("sound NOT PROVIDED".toByteArray(), Base64.NO_WRAP)))
            return
        }

        // The player is released on completion, from the error listener and after a setup
        // exception, so none of these exits keeps it.
        val mediaPlayer: MediaPlayer = MediaPlayer()
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)
        mediaPlayer.setOnCompletionListener { mediaplayer ->
            mediaplayer.stop()
            mediaplayer.release()
        }
        mediaPlayer.setOnErrorListener { mediaplayer, what, extra ->
            Log.w(LOG_TAG, "Failed to play sound " + what + ", " + extra)
            getBridgeComponents().getTrackerInterface().trackAction("system", "error", "play_audio", "Failed to play sound", what.toString() + ", " + extra)
            try { mediaplayer.stop() } catch (e: IllegalStateException) { Log.w(LOG_TAG, e) }
            mediaplayer.release()
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener, which would release the player again.
            true
        }

        try {
            // openFd throws for an asset stored compressed, which ends in the catch below. Closing
            // the descriptor through use after setDataSource returns is allowed, because the
            // player no longer needs it open.
            getBridgeComponents().getContext().getResources().getAssets().openFd(sound).use { fd ->
                mediaPlayer.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength())
            }

            // BEEP_VOLUME sets both left and right to 0.1 of full scalar volume.
            mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME)
            // prepare runs synchronously, so start can follow at once; if either call throws, the
            // player is released in the catch.
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (e: Exception) {
            Log.w(LOG_TAG, e)
            getBridgeComponents().getTrackerInterface().trackAndLogException(LOG_TAG, "action", "system", "play_audio", "PlaySound Exception", e)
            mediaPlayer.release()
        }
    }

    companion object {
        private val LOG_TAG: String = "UPIBridge"
        private const val BEEP_VOLUME: Float = 0.1f
    }
}
