/*
 * Runs a two-step pay-later flow in one fragment container. It reads the encoded request, the
 * checksum and the optional offer tags from the launching intent, and shows the credential-input
 * step first. When a step fragment reports through PayLaterCallback that payment was initiated, it
 * moves to OTP verification. Each step replaces the previous fragment. Completion and errors are
 * handed to the commons finish helpers, while a failed OTP send only shows a snackbar and keeps
 * the current step on screen.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.ui.BaseActivity
import com.lib.dreampay.R
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding
import com.lib.dreampay.databinding.ToolbarLayoutBinding
import shared.PayLaterFragmentFactory
import shared.PayLaterStep
import shared.showSnackbar

class PayLaterActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), PayLaterCallback {

    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding = ActivityPaytmLinkFlowBinding::inflate
    override fun toolbarLayout(): ToolbarLayoutBinding = binding.toolbarLayout

    /**
     * A missing extra falls back to an empty string, so the flow still starts here with an empty
     * request or checksum.
     */
    private val base64Request by lazy { intent.extras?.getString("base64_request", null) ?: "" }
    private val checksum by lazy { intent.extras?.getString("checksum", null) ?: "" }
    /**
     * Stays null when the launcher passed no tags, because newIntent adds this extra only for a
     * non-null list.
     */
    private val offerTags by lazy { intent.extras?.getStringArrayList("offer_tags") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupActionBar()
        // Starts at credential input only on first creation; when recreated, the fragment manager
        // restores the current step.
        if (savedInstanceState == null) {
            showStep(PayLaterStep.CredentialInput(base64Request, checksum))
        }
    }

    /**
     * The credential step takes its request and checksum from the step object, but the OTP step
     * uses the activity's own values and takes only the phone, reference and due date from the
     * step.
     */
    private fun showStep(step: PayLaterStep) {
        val fragment = when (step) {
            is PayLaterStep.CredentialInput -> PayLaterFragmentFactory.credentialInput(
                base64Request = step.base64Request,
                checksum = step.checksum,
                payLaterName = PayLaterEnum.LAZY_PAY.displayName,
                offerTags = offerTags
            )
            is PayLaterStep.OtpVerify -> {
                // Only the OTP step sets the toolbar title here, because the credential fragment
                // sets its own title when its view is created.
                setToolbarTitle("Verify OTP")
                PayLaterFragmentFactory.otpVerify(
                    base64Request = base64Request,
                    checksum = checksum,
                    payLaterName = PayLaterEnum.LAZY_PAY.displayName,
                    phone = step.phone,
                    transactionRefNo = step.transactionRefNo,
                    dueDate = step.dueDate
                )
            }
        }
        replaceFragment(fragment)
    }

    /**
     * No back stack entry is added, so the replaced step is not kept to return to.
     */
    private fun replaceFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onPaymentInitiated(transactionRefNo: String, dueDate: String) {
        // The request is decoded again on each call, and a missing phone becomes an empty string
        // for the OTP step.
        val phone = base64Request.asAuthModel().customer.phone ?: ""
        showStep(PayLaterStep.OtpVerify(
            base64Request = base64Request,
            checksum = checksum,
            phone = phone,
            transactionRefNo = transactionRefNo,
            dueDate = dueDate
        ))
    }

    override fun onOtpSendFailed() {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        showSnackbar(rootView, "", "Couldn\u0027t send OTP. Please try again.", false)
    }

    override fun onPaymentComplete(paymentResult: PaymentResult) {
        finishWithCompleteResult(paymentResult)
    }

    /**
     * The snackbar falls back to a fixed message when the throwable carries none, and it is shown
     * right before the error is passed to finishWithErrorResult.
     */
    override fun onPaymentError(t: Throwable) {
        val rootView = window.decorView.findViewById<View>(android.R.id.content)
        showSnackbar(rootView, "", t.message ?: "Incorrect OTP. Please try again.", false)
        finishWithErrorResult(t)
    }

    companion object {
        fun newIntent(context: Context, base64Request: String, checksum: String, offerTags: ArrayList<String>?): Intent {
            return Intent(context, PayLaterActivity::class.java).apply {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                // These keys match the ones the lazy properties read, and the tag list is copied
                // into a new ArrayList before it is stored.
                offerTags?.let { putStringArrayListExtra("offer_tags", ArrayList(it)) }
            }
        }
    }
}
