/*
 * Shows the success screen after a wallet is created, drawing on four fragment arguments: payment
 * result, encoded request, wallet details and DreamX wallet info. setArguments fills those
 * arguments before the view exists. onViewCreated then renders the balance, bonus and first
 * section through bindActions, and logs a tracking event. Every download button goes through
 * openStore, which tries a Play Store intent and falls back to openDownload. Done turns the state
 * into a CreateWalletResult for the host listener. The withJit flag decides, in each method that
 * reads it, which balance is shown or reported and which labels appear.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alralin.commons.PaymentResult
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.Android
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingFragment
import com.alralin.ui.commons.CustomTypefaceSpan
import o.CreateWalletActionsListener
import o.CreateWalletResult
import o.FragmentCreateWalletSuccessBinding
import core.OnboardingArgs
import o.R
import o.SubSectionAdapter
import o.WalletEvents
import core.argument
import o.dpToPx
import o.formatAmount
import core.nullableArgument

class CreateWalletSuccessFragment : ViewBindingFragment<FragmentCreateWalletSuccessBinding>() {

    /**
     * Each of these four is stored under its own argument key, and setArguments writes all of
     * them.
     */
    private var paymentResult: PaymentResult? by nullableArgument("payment_result")
    private var base64Request: String by argument("base64_request", "")
    private var walletDetails: WalletDetails? by nullableArgument("wallet_details")
    private var dreamXWalletInfo: DreamXWalletInfo? by nullableArgument("dreamx_wallet_info")

    /**
     * Set only when the host context implements CreateWalletActionsListener; while null, Done does
     * nothing.
     */
    private var listener: CreateWalletActionsListener? = null
    /**
     * Used only when there is no non-blank download URL in the wallet details.
     */
    private var defaultDownloadUrl = "https://downloads.example/android/wallet-prod-release.apk"

    /**
     * Decoded once, on first use, so base64Request must be set before any tracking call; later
     * changes to it are not picked up.
     */
    private val authModel by lazy { base64Request.asAuthModel() }

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateWalletSuccessBinding =
        FragmentCreateWalletSuccessBinding::inflate

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is CreateWalletActionsListener) {
            listener = context
        }
    }

    /**
     * Must run before the view is created, because bindActions and the tracking calls read these
     * values.
     */
    fun setArguments(args: OnboardingArgs.CreateWalletSuccess) {
        base64Request = args.base64Request
        paymentResult = args.paymentResult
        walletDetails = args.walletDetails
        dreamXWalletInfo = args.dreamXWalletInfo
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindActions()
        val walletMetaMapDetails = walletDetails?.walletMetaMapDetails
        val mActiveBalance = walletMetaMapDetails?.availableAmount
        // In JIT mode the reported balance is forced to 0.0, whatever the wallet's own balance.
        val balance = if (dreamXWalletInfo?.withJit == true) 0.0 else walletDetails?.balance
        val Bonus = walletDetails?.walletMetaMapDetails?.bonus
        WalletEvents.trackWalletOtpAutoRead(
            model = authModel,
            isJIT = dreamXWalletInfo?.withJit == true,
            sessionId = paymentResult?.orderId,
            isNewForJIT = true,
            walletFlow = 0.takeIf {
                dreamXWalletInfo?.withJit == true && balance == null
            }?.let { "fetch_balance" },
            mActiveBalance = mActiveBalance,
            mBalance = balance,
            mWinningBal = dreamXWalletInfo?.d11Winnings,
            mBonus = Bonus
        )
    }

    private fun bindActions() {
        // Both values are required; if either is null, no balance, sections or click handlers are
        // bound, and every button stays inert.
        val dreamXDetails = dreamXWalletInfo ?: return
        val walletDetails = walletDetails ?: return
        // With withJit true and availableAmount null this shows 0.0; with withJit false and
        // balance 250.5 it shows 250.5.
        setBalance(
            (if (dreamXDetails.withJit) walletDetails.walletMetaMapDetails?.availableAmount ?: 0.0 else walletDetails.balance) ?: 0.0
        )
        showSections()
        with(binding) {
            // Every download entry point opens the store listing, falling back to the direct download.
            btnOpenApp.setOnClickListener {
                openStore()
            }

            tvToggleDetails.setOnClickListener {
                openStore()
            }
            previewWallet.setOnClickListener {
                openStore()
            }
            walletDownload.btnDownloadApp.setOnClickListener {
                openStore()
            }

            btnDone.setOnClickListener {
                onDoneClick(walletDetails)
            }
        }
    }

    private fun onDoneClick(details: WalletDetails) {
        // Without a host listener nothing is tracked and no result is sent.
        val listener = listener ?: return
        trackSuccessAction("Done")
        // JIT always yields WalletCreated, even when a payment result exists; otherwise
        // PaymentCompleted is sent whenever paymentResult is present.
        val result: CreateWalletResult = if (dreamXWalletInfo?.withJit == true) {
            CreateWalletResult.WalletCreated(details)
        } else {
            paymentResult?.let { CreateWalletResult.PaymentCompleted(it) } ?: CreateWalletResult.WalletCreated(details)
        }
        listener.onCreateWalletResult(result)
    }

    /**
     * Balance fields are derived the same way as in onViewCreated, so both events report matching
     * values.
     */
    private fun trackSuccessAction(action: String) {
        val walletMetaMapDetails = walletDetails?.walletMetaMapDetails
        val mActiveBalance = walletMetaMapDetails?.availableAmount
        val balance = if (dreamXWalletInfo?.withJit == true) 0.0 else walletDetails?.balance
        val bonus = walletDetails?.walletMetaMapDetails?.bonus
        WalletEvents.trackWalletSuccessAction(
            authModel,
            dreamXWalletInfo?.withJit == true,
            action,
            paymentResult?.orderId,
            true,
            mActiveBalance,
            balance,
            dreamXWalletInfo?.d11Winnings,
            bonus
        )
    }

    private fun showSections() {
        // Only the first section is shown.
        val sections = walletDetails?.walletMetaMapDetails?.sections ?: return
        val section = sections.firstOrNull()
        // The heading is set before the null check, so an empty section list clears the heading
        // text and then stops.
        binding.tvSectionHeading.text = section?.heading
        section ?: return
        val subSections = section.subSections ?: return
        val adapter = SubSectionAdapter(subSections)
        binding.rvSections.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            this.adapter = adapter
        }
    }

    /**
     * The value is formatted with two decimals, so for a string like "250.50" the last three
     * characters ".50" form the fractional part styled below.
     */
    private fun getTypefaceSpans(amount: Double): SpannableStringBuilder {
        val string = amount.formatAmount(decimals = 2)
        return getTypefaceSpans(string)
    }

    private fun getTypefaceSpans(string: String): SpannableStringBuilder {
        return try {
            val builder = SpannableStringBuilder(string)
            // Regular type is used for the fraction and bold for the whole part; a font that fails
            // to load just skips its span.
            val regularTypeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_regular)
            val boldTypeface = ResourcesCompat.getFont(requireContext(), R.font.roboto_bold)
            regularTypeface?.let { typeface ->
                builder.setSpan(
                    CustomTypefaceSpan("", typeface),
                    string.length - 3,
                    string.length,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            boldTypeface?.let { typeface ->
                builder.setSpan(
                    CustomTypefaceSpan("", typeface),
                    0,
                    string.length - 3,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
            }
            // The fraction is drawn at 16dp and the whole part at 28dp, converted to pixels for
            // AbsoluteSizeSpan.
            var textSize = 16f.dpToPx(requireContext()).toInt()
            builder.setSpan(
                AbsoluteSizeSpan(textSize),
                string.length - 3,
                string.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            textSize = 28f.dpToPx(requireContext()).toInt()
            builder.setSpan(
                AbsoluteSizeSpan(textSize),
                0,
                string.length - 3,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            builder
        } catch (_: Exception) {
            SpannableStringBuilder(string)
        }
    }

    private fun setBalance(amount: Double) {
        val mView = binding
        // The balance text is set even when meta details are missing; bonus and JIT labels need
        // them.
        mView.balance.text = getTypefaceSpans(amount)
        val walletMetaMapDetails = walletDetails?.walletMetaMapDetails ?: return
        with(mView) {
            walletMetaMapDetails.bonus?.let { bonus ->
                tvBonus.visibility = View.VISIBLE
                tvBonus.text =
                    getString(R.string.dreamx_bonus, bonus.formatAmount(true, 2))
                // The download description switches to the JIT text only when a bonus is present.
                download.text = getString(R.string.dpay_download_app_description_jit)
            } ?: run {
                // INVISIBLE rather than GONE keeps the bonus row's space in the layout.
                tvBonus.visibility = View.INVISIBLE
            }
            if (dreamXWalletInfo?.withJit == true) {
                label.text = getString(R.string.wallet_balance_title_jit)
                activator.visibility = View.VISIBLE
                // In JIT mode the AlraLin balance line is always shown as zero.
                tvBalanceAlraLin.text = 0.0.formatAmount(true, 2)
                // A null winning amount leaves the winning text as the layout defines it.
                walletMetaMapDetails.winningAmount?.let {
                    winning.text = it.formatAmount(true, 2)
                }
            }
        }
    }

    /**
     * Tracking runs after the navigation attempt. The action name reflects whether a store link
     * existed, not whether the store launch succeeded.
     */
    fun openStore() {
        val android = walletDetails?.walletMetaMapDetails?.download?.android
        val hasStoreLink = !android?.store.isNullOrBlank()
        if (hasStoreLink) {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = Uri.parse(android?.store)
                    // Limiting the intent to the Play Store package makes startActivity throw when
                    // that app is absent; the catch then falls back to the direct download.
                    setPackage("com.android.vending")
                }
                startActivity(intent)
            } catch (e: Exception) {
                openDownload(android)
            }
        } else {
            openDownload(android)
        }
        trackSuccessAction(if (hasStoreLink) "Play Store" else "Download")
    }

    private fun openDownload(android: Android?) {
        // A missing or blank download entry falls back to defaultDownloadUrl.
        val url = android?.download?.takeIf { it.isNotBlank() } ?: defaultDownloadUrl
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }
}
