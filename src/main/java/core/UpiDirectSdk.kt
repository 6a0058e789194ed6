package core

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.Status
import com.alralin.upi.direct.CompleteResult
import com.alralin.upi.direct.PayResult
import o.UpiPaymentManager

/**
 * The UPI direct screen's view of the UPI plugin: each flow of UpiDirectActivity handed to
 * UpiPaymentManager, which holds the plugin instance and its listeners.
 */
object UpiDirectSdk {

    fun onboard(activity: FragmentActivity, base64Request: String, checksum: String,
                listener: ResponseListener<CompleteResult>) {
        UpiPaymentManager.onboardUser(activity, base64Request, checksum, listener)
    }

    fun manage(activity: FragmentActivity, base64Request: String, checksum: String, listener: ResponseListener<Status>) {
        UpiPaymentManager.manageAccount(activity, base64Request, checksum, listener)
    }

    /** Pays from a linked bank account; the account fields go to the plugin order as given. */
    fun pay(activity: FragmentActivity, base64Request: String, checksum: String, accountRefId: String, ifsc: String,
            bankName: String, bankCode: String, accountType: String, deviceFingerPrint: String,
            customerMobileNumber: String, bankAccountUniqueId: String, maskedAccountNumber: String,
            mpinLength: String, mpinSet: String, isPrimary: String, otpLength: String, atmPinLength: String,
            vpa: String, showStatusScreen: Boolean, listener: ResponseListener<PayResult>) {
        UpiPaymentManager.addAccountAndPay(activity, base64Request, checksum, accountRefId, ifsc, bankName, bankCode,
            accountType, deviceFingerPrint, customerMobileNumber, bankAccountUniqueId, maskedAccountNumber,
            mpinLength, mpinSet, isPrimary, otpLength, atmPinLength, vpa, false, showStatusScreen, listener)
    }

    fun handleActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        UpiPaymentManager.onActivityResult(activity, requestCode, resultCode, data)
    }

    /** True while the plugin is still initiating; the screen then keeps back presses. */
    fun isInitializing(): Boolean = UpiPaymentManager.initializing

    fun onRequestPermissionsResult(activity: Activity, requestCode: Int, permissions: Array<String>,
                                   grantResults: IntArray) {
        UpiPaymentManager.onRequestPermissionsResult(activity, requestCode, permissions, grantResults)
    }
}
