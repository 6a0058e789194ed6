/*
 * Runs the first step of linking a wallet. It takes the wallet type, an encoded request, a
 * checksum and an editable-number flag from its arguments, and decodes the request into an
 * AuthModel. It then fills the screen with the wallet's logo, title and the customer's phone
 * number. When send OTP is tapped, onSendOtpClick passes the number and request data to AlraLin's
 * wallet sendOtp and toggles the progress bar as Loading, Complete and Error responses arrive.
 * Results go to the host through WalletLinkListener, so they reach the host only if it implements
 * that interface.
 */
package com.alralin.ui.wallets

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.AuthModel
import com.alralin.commons.Response
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.wallets.Wallet
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import o.Analytics
import core.R
import o.TrustedWebActivityServiceConnectionPoolLambda0
import core.Arguments.WalletCredentialInputFragmentArguments
import core.WalletLinkListener
import core.argument

class WalletCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCredentialInputBinding =
            FragmentWalletCredentialInputBinding::inflate

    private var listener: WalletLinkListener? = null

    /**
     * Stored through the argument delegate under "wallet_type", with PAYTM as the fallback when
     * nothing was set.
     */
    private var wallet: Wallet by argument("wallet_type", Wallet.PAYTM)

    private var base64Request: String by argument("base64_request", "")

    private var checksum: String by argument("checksum", "")

    private var isMobileNumberEditable: Boolean by argument("credential_editable", false)

    /**
     * Decoded once, on first use in onViewCreated, so base64Request must already hold its final
     * value by then; later changes are not picked up.
     */
    private val authModel: AuthModel by lazy { base64Request.asAuthModel() }

    /**
     * The when has no else branch, so it must list every Wallet constant; adding a wallet type
     * fails compilation here until a name is given.
     */
    private val walletName: String by lazy {
        when (wallet) {
            Wallet.AMAZONPAY -> "AmazonPay"
            Wallet.PAYTM -> "Paytm"
            Wallet.MOBIKWIK -> "MobiKwik"
            Wallet.PHONEPE -> "PhonePe"
            Wallet.ALRALIN -> "AlraLin"
        }
    }

    /**
     * Must run before the view is created, because authModel and walletName are lazy and keep
     * whatever values they first computed.
     */
    fun applyArguments(arguments: WalletCredentialInputFragmentArguments) {
        wallet = arguments.wallet
        base64Request = arguments.base64Request
        checksum = arguments.checksum
        isMobileNumberEditable = arguments.isCredentialEditable
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement WalletLinkListener, listener stays null and every success
        // or failure notification is silently skipped.
        if (context is WalletLinkListener) listener = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("Link Wallet")

        Analytics.trackWalletOtpAutoRead(authModel, wallet.name)

        // Amazon Pay has no logo here and keeps the layout's default image; only the AlraLin
        // wallet hides the badge.
        when (wallet) {
            Wallet.PAYTM -> binding.walletLogo.setImageResource(R.drawable.ic_paytm_logo)
            Wallet.MOBIKWIK -> binding.walletLogo.setImageResource(R.drawable.ic_mobikwik_logo)
            Wallet.PHONEPE -> binding.walletLogo.setImageResource(R.drawable.ic_phonepe_logo)
            Wallet.ALRALIN -> {
                binding.walletLogo.setImageResource(R.drawable.alralin_red)
                binding.alralinBadge.visibility = View.GONE
            }
            else -> {}
        }

        binding.title.text = getString(R.string.link_wallet_with, walletName)
        // Always filled from the decoded request; it is only read back later when
        // isMobileNumberEditable is true.
        binding.phoneNumber.setText(authModel.customer.phone)
        binding.description.setText(R.string.account_link_desc)
        binding.cancelButton.setOnClickListener {
            activity?.finish()
        }
        binding.sendOtpButton.setOnClickListener(TrustedWebActivityServiceConnectionPoolLambda0(this))
    }

    // Invoked by the send-OTP button's click listener.
    fun onSendOtpClick() {
        // With editing allowed, the field's current text is sent; otherwise the decoded customer
        // phone is used. If the chosen value is null, failure is reported and no request is made.
        val phoneNumber = (if (isMobileNumberEditable) binding.phoneNumber.text.toString()
                else authModel.customer.phone) ?: return notifyClosed()
        // The callback may fire several times: Loading shows the spinner, then Complete or Error
        // hides it before notifying the listener.
        AlraLin.getWallet().sendOtp(
                phoneNumber,
                base64Request,
                checksum,
                wallet,
                { response ->
                    when (response) {
                        is Response.Complete -> {
                            hideProgress()
                            // Passes on the number and token returned by the service, not the
                            // typed text, so the OTP step works with what the backend accepted.
                            notifyOtpSent(
                                    mobileNumber = response.data.mobileNumber,
                                    validateToken = response.data.validateToken
                            )
                        }
                        is Response.Error -> {
                            hideProgress()
                            notifyClosed()
                        }
                        Response.Loading -> showProgress()
                    }
                },
                false
        )
    }

    private fun notifyOtpSent(
            mobileNumber: String,
            validateToken: String
    ) {
        listener?.onOtpSent(mobileNumber, validateToken)
    }

    private fun notifyClosed() {
        listener?.onSendOtpFailed()
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    private fun hideProgress() {
        // INVISIBLE rather than GONE keeps the bar's space, so the layout does not jump while
        // loading.
        binding.progressBar.visibility = View.INVISIBLE
    }

    override fun onPause() {
        super.onPause()
        // Also runs when this step is replaced by the OTP fragment, closing the keyboard left open
        // by the phone field.
        activity?.hideKeyboard()
    }
}
