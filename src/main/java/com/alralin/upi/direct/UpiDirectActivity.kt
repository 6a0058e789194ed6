/*
 * Runs one of three UpiDirectSdk operations (onboard, manage or pay) from values packed into the
 * launching Intent, then finishes with the SDK's result or an error. Callers build the Intent with
 * newIntent, which writes each argument under a string key. The lazy properties read the same keys
 * back, so the two key lists must match exactly. onCreate inflates the layout, hides the progress
 * bar and dispatches on the flow, and each SDK callback ends the activity. Activity results and
 * permission results are passed on to the SDK, and back presses are gated by it.
 */
package com.alralin.upi.direct

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.upi.Status
import com.alralin.upi.direct.UpiDirectFlow.MANAGE
import com.alralin.upi.direct.UpiDirectFlow.ONBOARD
import com.alralin.upi.direct.UpiDirectFlow.PAY
import com.alralin.upi.direct.UpiDirectFlow.UNKNOWN
import core.ActivityUpiDirectBinding
import core.UpiDirectSdk

internal class UpiDirectActivity : FragmentActivity() {

    /**
     * Assigned in onCreate before handleFlow starts any SDK call, so listener callbacks that call
     * hideProgress always find it initialized.
     */
    private lateinit var binding: ActivityUpiDirectBinding

    /**
     * A missing extra, or one that is not an UpiDirectFlow, becomes UNKNOWN, which ends the
     * activity with an error.
     */
    private val flow: UpiDirectFlow by lazy { intent.getSerializableExtra("flow") as? UpiDirectFlow ?: UNKNOWN }
    /**
     * Each value is read from the extras only on first access, which happens when handleFlow
     * passes it to the SDK. A missing key or a null value reads as an empty string.
     */
    private val base64Request: String by lazy { intent.extras?.getString("base64_request") ?: "" }
    private val checksum: String by lazy { intent.extras?.getString("checksum") ?: "" }
    private val accountRefId: String by lazy { intent.extras?.getString("account_ref_id") ?: "" }
    private val ifsc: String by lazy { intent.extras?.getString("ifsc") ?: "" }
    private val bankName: String by lazy { intent.extras?.getString("bank_name") ?: "" }
    private val bankCode: String by lazy { intent.extras?.getString("bank_code") ?: "" }
    private val accountType: String by lazy { intent.extras?.getString("account_type") ?: "" }
    /**
     * These keys are upper case, unlike the ones above. Each must match the literal used in
     * newIntent character for character, or the value silently reads as empty.
     */
    private val deviceFingerprint: String by lazy { intent.extras?.getString("DEVICE_FINGERPRINT") ?: "" }
    private val customerMobile: String by lazy { intent.extras?.getString("CUSTOMER_MOBILE") ?: "" }
    private val bankAccountUniqueId: String by lazy { intent.extras?.getString("BANK_ACCOUNT_UNIQUE_ID") ?: "" }
    private val maskedAccountNumber: String by lazy { intent.extras?.getString("MASKED_ACCOUNT_NUMBER") ?: "" }
    private val mpinLength: String by lazy { intent.extras?.getString("MPIN_LENGTH") ?: "" }
    private val mpinSet: String by lazy { intent.extras?.getString("MPIN_SET") ?: "" }
    private val isPrimary: String by lazy { intent.extras?.getString("IS_PRIMARY") ?: "" }
    private val otpLength: String by lazy { intent.extras?.getString("OTP_LENGTH") ?: "" }
    private val atmPinLength: String by lazy { intent.extras?.getString("ATM_PIN_LENGTH") ?: "" }
    private val vpa: String by lazy { intent.extras?.getString("vpa") ?: "" }
    /**
     * An absent value reads as false.
     */
    private val showStatusScreen: Boolean by lazy { intent.extras?.getBoolean("SHOW_STATUS_SCREEN") ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUpiDirectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The bar is hidden before dispatch. The callbacks hide it again, which has no effect if
        // it is already invisible.
        hideProgress()
        handleFlow(flow)
    }

    /**
     * Only PAY reads the account, device and PIN fields. ONBOARD and MANAGE send just the request
     * and checksum. All three listeners handle responses the same way.
     */
    private fun handleFlow(flow: UpiDirectFlow) {
        when (flow) {
            ONBOARD ->
                UpiDirectSdk.onboard(
                    this,
                    base64Request,
                    checksum,
                    object : ResponseListener<CompleteResult> {
                        // Complete finishes with the SDK data and Error finishes with its
                        // throwable. Loading is ignored, so the activity stays open until a
                        // terminal response arrives.
                        override fun onEvent(response: Response<out CompleteResult>) {
                            when (response) {
                                is Response.Complete -> {
                                    hideProgress()
                                    finishWithCompleteResult(response.data)
                                }
                                is Response.Error -> {
                                    hideProgress()
                                    finishWithErrorResult(response.throwable)
                                }
                                Response.Loading -> {/*Ignore*/
                                }
                            }
                        }
                    })
            // Same handling as ONBOARD, but the listener is typed on Status, so that is what gets
            // returned to the caller.
            MANAGE ->
                UpiDirectSdk.manage(
                    this,
                    base64Request,
                    checksum,
                    object : ResponseListener<Status> {
                        override fun onEvent(response: Response<out Status>) {
                            when (response) {
                                is Response.Complete -> {
                                    hideProgress()
                                    finishWithCompleteResult(response.data)
                                }
                                is Response.Error -> {
                                    hideProgress()
                                    finishWithErrorResult(response.throwable)
                                }
                                Response.Loading -> {/*Ignore*/
                                }
                            }
                        }
                    })
            // The arguments are positional and most are Strings, so swapping two of them still
            // compiles but sends the wrong values. Keep this order in step with the pay signature.
            PAY ->
                UpiDirectSdk.pay(
                    this,
                    base64Request,
                    checksum,
                    accountRefId,
                    ifsc,
                    bankName,
                    bankCode,
                    accountType,
                    deviceFingerprint,
                    customerMobile,
                    bankAccountUniqueId,
                    maskedAccountNumber,
                    mpinLength,
                    mpinSet,
                    isPrimary,
                    otpLength,
                    atmPinLength,
                    vpa,
                    showStatusScreen,
                    object : ResponseListener<PayResult> {
                        override fun onEvent(response: Response<out PayResult>) {
                            when (response) {
                                is Response.Complete -> {
                                    hideProgress()
                                    finishWithCompleteResult(response.data)
                                }
                                is Response.Error -> {
                                    hideProgress()
                                    finishWithErrorResult(response.throwable)
                                }
                                Response.Loading -> {/*Ignore*/
                                }
                            }
                        }
                    })
            // Finishes at once without calling the SDK.
            UNKNOWN -> finishWithErrorResult(ErrorResult.unknown())
        }
    }

    private fun hideProgress() {
        // INVISIBLE keeps the bar's layout space, so the rest of the layout does not shift.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every result is handed to the SDK first, so it can pick up results from screens it
        // launched, and then goes to the default handling.
        UpiDirectSdk.handleActivityResult(this, requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * While the SDK is initializing, back presses are swallowed by returning Unit. Otherwise the
     * activity finishes with a user-cancelled error. The default back behaviour is never invoked
     * in either case.
     */
    override fun onBackPressed() =
        if (!UpiDirectSdk.isInitializing()) finishWithErrorResult(ErrorResult.userCancelled()) else Unit

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Permission results go to the SDK, then to the default handling, in the same order as
        // activity results.
        UpiDirectSdk.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    companion object {

        /**
         * Only context and flow are required. Omitted or null strings are stored as null and read
         * back as empty strings, and showStatusScreen defaults to false.
         */
        fun newIntent(
            context: Context,
            base64Request: String? = null,
            checksum: String? = null,
            accountRefId: String? = null,
            ifsc: String? = null,
            bankName: String? = null,
            bankCode: String? = null,
            accountType: String? = null,
            deviceFingerprint: String? = null,
            customerMobile: String? = null,
            bankAccountUniqueId: String? = null,
            maskedAccountNumber: String? = null,
            mpinLength: String? = null,
            mpinSet: String? = null,
            isPrimary: String? = null,
            otpLength: String? = null,
            atmPinLength: String? = null,
            vpa: String? = null,
            showStatusScreen: Boolean? = false,
            flow: UpiDirectFlow
        ): Intent {
            val intent = Intent(context, UpiDirectActivity::class.java)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            // The flow is stored as a Serializable extra, which matches the getSerializableExtra
            // read in the flow property.
            intent.putExtra("flow", flow)
            intent.putExtra("account_ref_id", accountRefId)
            intent.putExtra("ifsc", ifsc)
            intent.putExtra("bank_name", bankName)
            intent.putExtra("bank_code", bankCode)
            intent.putExtra("account_type", accountType)
            intent.putExtra("DEVICE_FINGERPRINT", deviceFingerprint)
            intent.putExtra("CUSTOMER_MOBILE", customerMobile)
            intent.putExtra("BANK_ACCOUNT_UNIQUE_ID", bankAccountUniqueId)
            intent.putExtra("MASKED_ACCOUNT_NUMBER", maskedAccountNumber)
            intent.putExtra("MPIN_LENGTH", mpinLength)
            intent.putExtra("MPIN_SET", mpinSet)
            intent.putExtra("IS_PRIMARY", isPrimary)
            intent.putExtra("OTP_LENGTH", otpLength)
            intent.putExtra("ATM_PIN_LENGTH", atmPinLength)
            intent.putExtra("vpa", vpa)
            intent.putExtra("SHOW_STATUS_SCREEN", showStatusScreen)
            return intent
        }
    }
}
