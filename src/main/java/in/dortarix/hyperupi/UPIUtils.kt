package `in`.dortarix.hyperupi

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.SmsManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import `in`.dortarix.hyper.core.BridgeComponents
import org.json.JSONArray
import org.json.JSONObject

/**
 * Device, SIM and SMS helpers behind UPIBridge (device binding sends an SMS from the chosen slot).
 */
class UPIUtils(private val bridgeComponents: BridgeComponents) {
    private val context: Context get() = bridgeComponents.getContext()

    private fun telephony(): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    private fun granted(permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Sends [message] to [number] from SIM slot [slot] (1-based); when sending throws, the
     * [altNumbers] are tried in order. The sent result is tracked; the receiver that waits for it is
     * handed to [onResetCallback] so the bridge's reset unregisters it.
     */
    @SuppressLint("MissingPermission")
    fun sendSms(number: String, altNumbers: Array<String?>, message: String?, slot: String, targetOperator: String?,
                onResetCallback: (ResetCallback) -> Unit) {
        val tracker = bridgeComponents.getTrackerInterface()
        if (!granted(Manifest.permission.SEND_SMS)) {
            tracker.trackAction("system", "error", "send_sms", "SMS permission denied", targetOperator)
            return
        }
        val action = "in.dortarix.hyperupi.SMS_SENT"
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(c: Context, intent: Intent) {
                tracker.trackAction("system", "info", "send_sms", "SMS sent result", resultCode)
            }
        }
        ContextCompat.registerReceiver(context, receiver, IntentFilter(action), ContextCompat.RECEIVER_NOT_EXPORTED)
        onResetCallback(ResetCallback { runCatching { context.unregisterReceiver(receiver) } })
        val sent = PendingIntent.getBroadcast(context, 0, Intent(action).setPackage(context.packageName), PendingIntent.FLAG_IMMUTABLE)
        val smsManager = smsManagerFor(slot.toIntOrNull() ?: 1)
        for (to in listOf(number) + altNumbers.filterNotNull()) {
            try {
                smsManager.sendTextMessage(to, null, message, sent, null)
                return
            } catch (e: Exception) {
                tracker.trackAndLogException("UPIUtils", "action", "system", "send_sms", "SMS send failed", e)
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun smsManagerFor(slot: Int): SmsManager {
        val subId = activeSubscriptions().firstOrNull { it.simSlotIndex == slot - 1 }?.subscriptionId
        @Suppress("DEPRECATION")
        return if (subId != null) SmsManager.getSmsManagerForSubscriptionId(subId) else SmsManager.getDefault()
    }

    @SuppressLint("MissingPermission")
    private fun activeSubscriptions() =
        if (granted(Manifest.permission.READ_PHONE_STATE))
            (context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager)
                ?.activeSubscriptionInfoList.orEmpty()
        else emptyList()

    /** Device facts as JSON: maker, model, OS version and SDK level, app package. */
    fun getDeviceDetails(): String = JSONObject()
        .put("manufacturer", Build.MANUFACTURER)
        .put("model", Build.MODEL)
        .put("os_version", Build.VERSION.RELEASE)
        .put("sdk_version", Build.VERSION.SDK_INT)
        .put("package_name", context.packageName)
        .toString()

    /** Active SIMs as a JSON array of {slot, operator}; null when there is no SIM to report. */
    fun getSimOperators(): String? {
        val subs = activeSubscriptions()
        val ops = JSONArray()
        if (subs.isNotEmpty()) {
            subs.forEach { ops.put(JSONObject().put("slot", it.simSlotIndex + 1).put("operator", it.carrierName?.toString())) }
        } else {
            val tm = telephony() ?: return null
            if (tm.simState != TelephonyManager.SIM_STATE_READY) return null
            ops.put(JSONObject().put("slot", 1).put("operator", tm.simOperatorName))
        }
        return ops.toString()
    }

    fun isAirplaneModeOn(): Boolean =
        Settings.Global.getInt(context.contentResolver, Settings.Global.AIRPLANE_MODE_ON, 0) != 0

    /** Whether the SIM in the given 0-based slot is ready. */
    fun isSimActive(slot: Int): Boolean {
        val tm = telephony() ?: return false
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) tm.getSimState(slot) == TelephonyManager.SIM_STATE_READY
        else tm.simState == TelephonyManager.SIM_STATE_READY
    }
}
