package `in`.dortarix.hyperupi

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager

/**
 * SIM facts the UPI bridge reports to the web page.
 */
object SimUtils {
    private fun telephony(context: Context): TelephonyManager? =
        context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

    /** A device that can hold a SIM: it has a phone radio and a SIM is inserted. */
    @JvmStatic
    fun isSimSupport(context: Context): Boolean {
        val tm = telephony(context) ?: return false
        return tm.phoneType != TelephonyManager.PHONE_TYPE_NONE && tm.simState != TelephonyManager.SIM_STATE_ABSENT
    }

    /** Two or more SIM slots. */
    @JvmStatic
    fun isDualSim(context: Context): Boolean {
        val tm = telephony(context) ?: return false
        val slots = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) tm.activeModemCount else @Suppress("DEPRECATION") tm.phoneCount
        return slots >= 2
    }
}
