/*
 * Runs the OTP step of wallet onboarding and reports progress to the activity through
 * OnboardingStepHandler.onStep. sendOtp runs once when the view is created and again from the
 * resend button, storing the validate token that verification needs. verifyOtp returns early until
 * that token and the wallet info argument are both present. Loading is forwarded only when it
 * changes, so the host never gets two Loading(true) or two Loading(false) in a row. OtpTextWatcher
 * receives the binding and this fragment.
 */
package com.alralin.ui.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.SendOtpResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.nonui.AlraLin
import com.alralin.ui.ViewBindingFragment
import com.lib.dreampay.databinding.FragmentWalletOnboardingBinding
import core.argument
import core.Snackbars
import core.nullableArgument
import o.Analytics
import o.OnboardingStep
import o.OnboardingStepHandler

/**
 * First onboarding step: sends an OTP to the customer's phone for the own wallet (a refused send
 * is shown and may be sent again), and verifies the entered OTP with the customer's KYC details
 * (the wallet is created then); the verified wallet's details go to the host as ShowWalletDetails.
 */
class WalletOnboardingFragment : ViewBindingFragment<FragmentWalletOnboardingBinding>() {

    /** Submit is enabled only when the entered OTP has this length. */
    val otpLength = 6

    /**
     * Request and checksum default to "". Without the wallet info argument, submitting does
     * nothing.
     */
    private val base64Request: String by argument("base64_request", "")
    private val checksum: String by argument("checksum", "")
    private val dreamXWalletInfo: DreamXWalletInfo? by nullableArgument("dreamx_wallet_info")
    /**
     * Decoded from base64Request on first use, which is the analytics call in onViewCreated, and
     * reused after that.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    /**
     * Set by each successful send, so a resend replaces it with the newest token.
     */
    private var validateToken: String? = null

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletOnboardingBinding =
        WalletOnboardingFragmentBindingInflaterClosure

    /**
     * False when the wallet info is absent or withJit is not true.
     */
    private val isJit: Boolean get() = dreamXWalletInfo?.withJit == true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.otpInput.addTextChangedListener(OtpTextWatcher(binding, this))
        binding.submitButton.setOnClickListener { verifyOtp() }
        // Resend hides itself before sending and reappears only if that send fails, so the button
        // cannot start a second send while one is pending.
        binding.resendButton.setOnClickListener {
            binding.resendButton.visibility = View.GONE
            sendOtp()
        }
        Analytics.trackCreateWalletOtpLanded(authModel, isJit, dreamXWalletInfo?.d11Winnings)
        sendOtp()
    }

    /**
     * Holds the last loading state forwarded to the host. It starts false.
     */
    private var loadingShown = false

    /**
     * A host that does not implement OnboardingStepHandler silently ignores every step.
     */
    private fun step(step: OnboardingStep) {
        (activity as? OnboardingStepHandler)?.onStep(step)
    }

    /** The host dismisses the sheet by its tag, so hiding is only asked for after showing. */
    private fun showLoading(show: Boolean) {
        // Example: Loading sends Loading(true), and Complete then sends Loading(false). An Error
        // that arrives with no earlier Loading finds false equal to false and sends nothing.
        if (show == loadingShown) return
        loadingShown = show
        step(OnboardingStep.Loading(show))
    }

    private fun sendOtp() {
        AlraLin.getWallet().sendOtp(
            authModel.customer.phone.orEmpty(), base64Request, checksum, Wallet.ALRALIN,
            object : ResponseListener<SendOtpResult> {
                override fun onEvent(response: Response<SendOtpResult>) {
                    when (response) {
                        is Response.Complete -> validateToken = response.data.validateToken
                        is Response.Error -> {
                            Analytics.trackOtpError(authModel, isJit, "send_otp")
                            Snackbars.show(binding.root, "", "Couldn't send OTP. Please try again.", false)
                            binding.resendButton.visibility = View.VISIBLE
                        }
                        // Sending shows no loading state; only verification does.
                        Response.Loading -> Unit
                    }
                }
            }
        )
    }

    private fun verifyOtp() {
        // Submitting before a send has succeeded, or without wallet info, does nothing and shows
        // no message.
        val token = validateToken ?: return
        val info = dreamXWalletInfo ?: return
        val otp = binding.otpInput.text?.toString().orEmpty()
        Analytics.trackCreateWalletOtpInteracted(authModel, "Submit", null, isJit, dreamXWalletInfo?.d11Winnings)
        AlraLin.getWallet().verifyOtpWithKyc(
            base64Request, checksum, Wallet.ALRALIN, otp, token, info,
            object : ResponseListener<WalletDetails> {
                override fun onEvent(response: Response<WalletDetails>) {
                    when (response) {
                        is Response.Complete -> {
                            showLoading(false)
                            step(OnboardingStep.ShowWalletDetails(response.data))
                        }
                        is Response.Error -> {
                            showLoading(false)
                            Analytics.trackOtpError(authModel, isJit, "verify_otp")
                            // The field shows the failure's own message.
                            binding.otpInput.error = response.throwable.message
                        }
                        // This goes through showLoading, so repeated Loading events forward only
                        // the first one.
                        Response.Loading -> showLoading(true)
                    }
                }
            }
        )
    }
}
