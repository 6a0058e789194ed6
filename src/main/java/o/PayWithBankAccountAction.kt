/*
 * Captures everything a UPI-direct bank-account payment needs and runs the call when invoked. The
 * lengths and flags, such as mpinLength, mpinSet and isPrimary, are kept as strings and passed as
 * they are. There is no parsing or checking here.
 */
package o

import com.alralin.nonui.AlraLin
import android.app.Activity

/**
 * SetupUpiMpin
 */
class PayWithBankAccountAction(
    private val activity: Activity,
    private val requestCode: Int,
    private val base64Request: String,
    private val checksum: String,
    private val accountRefId: String,
    private val ifsc: String,
    private val bankName: String,
    private val bankCode: String,
    private val accountType: String,
    private val deviceFingerPrint: String,
    private val customerMobileNumber: String,
    private val bankAccountUniqueId: String,
    private val maskedAccountNumber: String,
    private val mpinLength: String,
    private val mpinSet: String,
    private val isPrimary: String,
    private val otpLength: String,
    private val atmPinLength: String,
    private val vpa: String,
    private val showStatusScreen: Boolean
) : () -> Unit {
    override operator fun invoke() {
        // The arguments are positional and nearly all are Strings. Reordering the fields or this
        // list would silently swap values with no compile error. showStatusScreen is the only
        // Boolean.
        AlraLin.getUpiDirect().pay(activity, requestCode, base64Request, checksum, accountRefId, ifsc, bankName, bankCode, accountType, deviceFingerPrint, customerMobileNumber, bankAccountUniqueId, maskedAccountNumber, mpinLength, mpinSet, isPrimary, otpLength, atmPinLength, vpa, showStatusScreen)
    }
}
