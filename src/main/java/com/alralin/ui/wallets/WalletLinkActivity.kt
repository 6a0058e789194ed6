/*
 * Hosts the wallet linking flow in one activity by swapping step fragments in fragment_container.
 * Its launch extras, written by newIntent, supply the wallet, encoded request, checksum and
 * editable flag. A fresh launch starts at the credential step. As the WalletLinkListener, it moves
 * to the OTP step on onOtpSent, shows a snackbar on onSendOtpFailed and finishes with the linked
 * WalletDetails on onWalletLinked.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.BaseActivity
import com.lib.dreampay.databinding.ActivityPaytmLinkFlowBinding
import core.R
import core.Snackbars
import o.WalletFragmentFactory
import core.WalletLinkListener
import core.WalletLinkStep

class WalletLinkActivity : BaseActivity<ActivityPaytmLinkFlowBinding>(), WalletLinkListener {

    override val bindingInflater: (LayoutInflater) -> ActivityPaytmLinkFlowBinding =
        ActivityPaytmLinkFlowBinding::inflate

    /**
     * A missing extras bundle or key yields an empty string rather than null.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request", null) ?: ""
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum", null) ?: ""
    }

    private val isMobileNumberEditable by lazy {
        intent.extras?.getBoolean("credential_editable", false) ?: false
    }

    /**
     * Required extra: if "wallet_type" is absent, casting null to the non-null Wallet throws on
     * first access.
     */
    private val wallet: Wallet by lazy {
        intent.extras?.getSerializable("wallet_type") as Wallet
    }

    override fun toolbarLayout() = binding.toolbarLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbarLayout.toolbar)
        setupActionBar()

        // Only called on a fresh create; after recreation the restored step fragment is kept.
        if (savedInstanceState == null) {
            showStep(WalletLinkStep.Start(base64Request, checksum, isMobileNumberEditable))
        }
    }

    /**
     * Start builds the credential fragment from the step's own values. OtpSent takes request and
     * checksum from the activity's extras and the number and token from the step.
     */
    private fun showStep(step: WalletLinkStep) {
        when (step) {
            is WalletLinkStep.Start -> showFragment(
                WalletFragmentFactory.credential(
                    wallet = wallet,
                    base64Request = step.base64Request,
                    checksum = step.checksum,
                    isMobileNumberEditable = step.isMobileNumberEditable
                )
            )
            is WalletLinkStep.OtpSent -> {
                // Set before the swap, because only the credential fragment sets its own title
                // ("Link Wallet") in onViewCreated.
                setToolbarTitle("Verify OTP")
                showFragment(
                    WalletFragmentFactory.otp(
                        wallet = wallet,
                        base64Request = base64Request,
                        checksum = checksum,
                        mobileNumber = step.mobileNumber,
                        validateToken = step.validateToken
                    )
                )
            }
        }
    }

    private fun showFragment(fragment: Fragment) {
        // replace keeps one step fragment at a time, and with no back stack entry, Back leaves the
        // activity instead of returning to the credential step.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit()
    }

    /**
     * Called by the credential fragment after a Complete response; the values come from the
     * service reply.
     */
    override fun onOtpSent(mobileNumber: String, validateToken: String) {
        showStep(
            WalletLinkStep.OtpSent(
                base64Request = base64Request,
                checksum = checksum,
                mobileNumber = mobileNumber,
                validateToken = validateToken
            )
        )
    }

    override fun onSendOtpFailed() {
        // The snackbar is attached to the content root, and the credential step stays in place so
        // the user can tap send again.
        val view = window.decorView.findViewById<View>(android.R.id.content)
        Snackbars.show(view, "", "Couldn't send OTP. Please try again.", false)
    }

    override fun onWalletLinked(walletDetails: WalletDetails) {
        finishWithCompleteResult(walletDetails)
    }

    companion object {

        /**
         * Each extra is written under the same key the lazy properties read, and the enum wallet
         * travels as a Serializable that the wallet property casts back.
         */
        fun newIntent(
            context: Context,
            wallet: Wallet,
            base64Request: String,
            checksum: String,
            isMobileNumberEditable: Boolean
        ): Intent {
            val intent = Intent(context, WalletLinkActivity::class.java)
            intent.putExtra("wallet_type", wallet)
            intent.putExtra("base64_request", base64Request)
            intent.putExtra("checksum", checksum)
            intent.putExtra("credential_editable", isMobileNumberEditable)
            return intent
        }
    }
}
