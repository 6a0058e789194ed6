/*
 * Shows the pay-later linking screen for the customer in the decoded request and, on continue,
 * asks the pay-later service to initiate payment. The request, checksum, display name and offer
 * tags live in argument-backed properties that applyArguments fills. The auth model is decoded
 * lazily from the request the first time the view needs it. Service responses drive a progress bar
 * and are passed to the host activity through PayLaterCallback: a completed initiation passes the
 * transaction reference and due date, while an error or a missing phone reports an OTP send
 * failure. Cancel finishes the host activity.
 */
package com.alralin.ui.paylater

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.hideKeyboard
import com.alralin.commons.paylater.PayLaterEnum
import com.alralin.commons.paylater.PayLaterInitiatePaymentResult
import com.alralin.nonui.AlraLin
import com.alralin.ui.BaseFragment
import com.lib.dreampay.R
import com.lib.dreampay.databinding.FragmentWalletCredentialInputBinding
import shared.Analytics
import core.Arguments.PayLaterCredentialInputFragmentArguments
import core.argument

class PayLaterCredentialInputFragment : BaseFragment<FragmentWalletCredentialInputBinding>() {

    /**
     * Set only when the host activity implements PayLaterCallback; otherwise every notify call does
     * nothing.
     */
    private var listener: PayLaterCallback? = null

    /**
     * These four properties are backed by the argument delegate under the shown keys and defaults,
     * and applyArguments assigns all of them.
     */
    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var payLaterName: String by argument("pay_later_name", PayLaterEnum.LAZY_PAY.displayName)
    private var offerTags: ArrayList<String> by argument("offer_tags", arrayListOf())

    /**
     * The value is decoded on first access, normally in onViewCreated, so base64Request must be
     * set before then; the result is cached, so a later change to base64Request is not picked up.
     */
    private val authModel by lazy { base64Request.asAuthModel() }
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentWalletCredentialInputBinding =
        FragmentWalletCredentialInputBinding::inflate

    fun applyArguments(args: PayLaterCredentialInputFragmentArguments) {
        base64Request = args.base64Request
        checksum = args.checksum
        payLaterName = args.payLaterName
        offerTags = args.offerTags
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is PayLaterCallback) {
            listener = context
        }
    }

    /**
     * Fills the header from payLaterName and the customer phone, logs the screen view, then wires
     * the cancel and continue buttons.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setToolbarTitle("Link Lazypay")
        binding.logo.setImageResource(R.drawable.ic_lazypay)
        binding.titleText.text = getString(R.string.link_wallet_with, payLaterName)
        binding.phoneText.text = authModel.customer.phone
        binding.descText.setText(R.string.account_link_desc)
        Analytics.linkFlow.screenViewed(authModel)
        binding.cancelButton.setOnClickListener { handleCancel() }
        binding.continueButton.setOnClickListener { handleContinue() }
    }

    private fun handleCancel() {
        Analytics.linkFlow.cancelled(authModel)
        activity?.finish()
    }

    private fun handleContinue() {
        Analytics.linkFlow.continued(authModel)
        // Without a phone number the OTP step cannot start, so it is reported as a failure.
        authModel.customer.phone?.let { _ ->
            AlraLin.getPayLater().initiatePayment(base64Request, checksum, offerTags, object : ResponseListener<PayLaterInitiatePaymentResult> {
                override fun onEvent(response: Response<PayLaterInitiatePaymentResult>) {
                    when (response) {
                        is Response.Complete<*> -> {
                            hideProgress()
                            (response.data as PayLaterInitiatePaymentResult).run {
                                notifyPaymentInitiated(transactionRefNo, dueDate)
                            }
                        }
                        is Response.Error -> {
                            hideProgress()
                            notifyFailure()
                        }
                        // Loading shows the progress bar, Complete and Error hide it again, and
                        // any other response is ignored.
                        Response.Loading -> showProgress()
                        else -> {}
                    }
                }
            })
        } ?: run { notifyFailure() }
    }

    private fun notifyPaymentInitiated(transactionRefNo: String, dueDate: String) {
        listener?.onPaymentInitiated(transactionRefNo, dueDate)
    }

    private fun notifyFailure() {
        listener?.onOtpSendFailed()
    }

    private fun showProgress() { binding.progressBar.visibility = View.VISIBLE }
    /**
     * INVISIBLE keeps the space the bar takes up in the layout, unlike GONE.
     */
    private fun hideProgress() { binding.progressBar.visibility = View.INVISIBLE }

    /**
     * Hides the soft keyboard whenever the screen pauses, which includes when the OTP step
     * replaces this fragment.
     */
    override fun onPause() { super.onPause(); activity?.hideKeyboard() }
}
