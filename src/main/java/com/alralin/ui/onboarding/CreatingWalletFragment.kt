/*
 * Runs the wallet-creation step of onboarding: on first view creation it places a credit
 * auto-order for the ALRALIN wallet, then fetches wallet details and reports both to the host
 * activity. Request data arrives through bindArguments, which writes the argument-backed
 * properties that every later call reads. A failed order shows RetryBottomSheet, whose retry
 * callback ends onboarding with an error, while a failed details fetch still reports success with
 * null details.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.nonui.AlraLin
import com.alralin.ui.ViewBindingFragment
import o.Analytics
import core.FragmentCreatingWalletBinding
import core.OnboardingArgs
import core.OnboardingListener
import core.OnboardingResult
import core.R
import core.RetryBottomSheetFactory
import core.RetryListener
import core.argument
import core.parcelableArgument

internal class CreatingWalletFragment :
    ViewBindingFragment<FragmentCreatingWalletBinding>(),
    RetryListener {

    /**
     * Set only when the host activity implements OnboardingListener; if it stays null, every
     * result and retry is dropped without notice.
     */
    private var listener: OnboardingListener? = null
    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatingWalletBinding =
        FragmentCreatingWalletBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnboardingListener) listener = context
    }

    /**
     * Must run before the view is created, since onViewCreated reads these values for analytics
     * and the order; values never set fall back to the delegate defaults of empty strings and
     * false.
     */
    fun bindArguments(arguments: OnboardingArgs.CreatingWallet) {
        base64Request = arguments.base64Request()
        checksum = arguments.checksum()
        walletDetails = arguments.walletDetails()
        isJit = arguments.isJit()
    }

    private var base64Request: String by argument("base64_request", "")
    private var checksum: String by argument("checksum", "")
    private var walletDetails: WalletDetails? by parcelableArgument("wallet_details")
    private var isJit: Boolean by argument("is_jit", false)
    /**
     * Plain field, not saved in instance state: it blocks a second order when only the view is
     * rebuilt on the same fragment instance.
     */
    private var orderRequested = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.trackCreatingWalletScreenLanded(base64Request.asAuthModel(), false)
        updateAmountUi()
        // Places the order only once, not again when the view or fragment is recreated.
        if (savedInstanceState == null && !orderRequested) {
            orderRequested = true
            requestAutoOrder()
        }
    }

    private fun updateAmountUi() {
        // JIT orders show an available amount and the JIT info block; other orders show the wallet
        // balance and hide that block.
        if (isJit) {
            binding.amountTitle.text = getString(R.string.dpay_available_amount)
            binding.jitInfo.visibility = View.VISIBLE
            binding.loadingMessage.text = getString(R.string.dpay_jit_loading_message)
        } else {
            binding.amountTitle.text = getString(R.string.dpay_wallet_balance)
            binding.jitInfo.visibility = View.GONE
            binding.loadingMessage.text = getString(R.string.dpay_non_jit_loading_message)
        }
    }

    private fun requestAutoOrder() {
        AlraLin.getWallet().autoOrder(
            base64Request = base64Request,
            checksum = checksum,
            wallet = Wallet.ALRALIN,
            orderType = WalletOrderType.CREDIT,
            responseListener = object : ResponseListener<PaymentResult> {
                override fun onEvent(response: Response<PaymentResult>) {
                    // A completed order goes straight on to the details fetch, and the loading
                    // views stay visible because only the Error branch hides them.
                    when (response) {
                        is Response.Complete -> loadWalletDetails(response.data as PaymentResult)
                        is Response.Error -> {
                            binding.progressIndicator.visibility = View.GONE
                            binding.loadingMessage.visibility = View.GONE
                            showRetrySheet()
                        }

                        Response.Loading -> {
                            binding.progressIndicator.visibility = View.VISIBLE
                            binding.loadingMessage.visibility = View.VISIBLE
                        }
                    }
                }
            },
        )
    }

    private fun loadWalletDetails(result: PaymentResult) {
        AlraLin.getWallet().fetchWalletDetails(
            base64Request = base64Request,
            checksum = checksum,
            wallet = Wallet.ALRALIN,
            responseListener = object : ResponseListener<WalletDetails> {
                override fun onEvent(response: Response<WalletDetails>) {
                    // An error here does not fail onboarding: the order already succeeded, so the
                    // result goes out with null details.
                    when (response) {
                        is Response.Complete -> deliverResult(result, response.data as WalletDetails)
                        is Response.Error -> deliverResult(result, null)
                        Response.Loading -> Unit
                    }
                }
            },
        )
    }

    private fun deliverResult(result: PaymentResult, details: WalletDetails?) {
        // Copies walletMetaMapDetails from the details passed in as arguments onto the fetched
        // object, replacing what it held; after a failed fetch there is nothing to copy onto.
        details?.walletMetaMapDetails = walletDetails?.walletMetaMapDetails
        listener?.onOnboardingResult(OnboardingResult.Success(result, details))
    }

    private fun showRetrySheet() {
        if (!canShowRetrySheet()) return
        RetryBottomSheetFactory.newInstance(base64Request).show(childFragmentManager, "RetryBottomSheet")
    }

    /**
     * False when detached from an activity, when a sheet with this tag is already shown, or when
     * the activity is finishing or destroyed, so repeated errors never stack sheets.
     */
    private fun canShowRetrySheet(): Boolean = activity?.let {
        childFragmentManager.findFragmentByTag("RetryBottomSheet") == null &&
                !it.isFinishing &&
                !it.isDestroyed
    } ?: false

    /**
     * Called from RetryBottomSheet's retry button; it ends onboarding with an error rather than
     * placing the order again.
     */
    override fun onRetry() {
        listener?.onOnboardingResult(OnboardingResult.OnboardingError)
    }
}
