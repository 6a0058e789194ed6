/*
 * Hosts a wallet onboarding flow in a single fragment container, reading a request string, a
 * checksum and wallet info from the launching intent. Fragments report progress through onStep,
 * which swaps the fragment in the container, shows or hides a tagged loading sheet, or finishes
 * the activity with a complete or error result. The intent extras are read once, lazily, and
 * passed to every fragment built by WalletFragmentFactory. The first fragment is added only on a
 * fresh start, so state restored after recreation is kept.
 */
package com.alralin.ui.onboarding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.finishWithCompleteResult
import com.alralin.commons.finishWithErrorResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.ViewBindingActivity
import com.alralin.ui.bottomsheets.LoadingBottomSheet
import o.ActivityWalletOnboardingBinding
import o.OnboardingStep
import o.OnboardingStepHandler
import o.R
import o.WalletFragmentFactory

class WalletOnboardingActivity : ViewBindingActivity<ActivityWalletOnboardingBinding>(),
    OnboardingStepHandler {

    /**
     * If the extra or the whole bundle is missing, orEmpty turns the null into an empty string, so
     * the factories always get non-null text.
     */
    private val base64Request: String by lazy {
        intent.extras?.getString("base64_request", null).orEmpty()
    }

    private val checksum: String by lazy {
        intent.extras?.getString("checksum", null).orEmpty()
    }

    /**
     * The safe cast yields null when the extra is absent or has another type, and the
     * fragment-building paths below then do nothing.
     */
    private val dreamXWalletInfo: DreamXWalletInfo? by lazy {
        intent.extras?.getSerializable("dreamx_wallet_info") as? DreamXWalletInfo
    }

    override val bindingInflater: (LayoutInflater) -> ActivityWalletOnboardingBinding =
        ActivityWalletOnboardingBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation the fragment manager restores the container itself, so adding the
        // fragment again would stack a duplicate.
        if (savedInstanceState == null) {
            showInitialFragment()
        }
    }

    private fun showInitialFragment() {
        when {
            dreamXWalletInfo != null -> {
                // The null check on this branch backs the !!, and the lazy value is computed only
                // once, so it cannot change between the check and the use.
                val fragment = WalletFragmentFactory.newOnboardingFragment(base64Request, checksum, dreamXWalletInfo!!)
                supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
                    .commit()
            }
            else -> {
            }
        }
    }

    override fun onStep(step: OnboardingStep) {
        if (step is OnboardingStep.ShowWalletDetails) {
            // When withJit is true, the flow goes straight to the result screen. When it is false,
            // or the wallet info is null, the step fragment is built; for example, withJit = false
            // passes false to newStepFragment.
            when (dreamXWalletInfo?.withJit) {
                true -> showWalletFragment(step.details)
                else -> supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.fragment_container,
                        WalletFragmentFactory.newStepFragment(
                            base64Request,
                            checksum,
                            step.details,
                            dreamXWalletInfo?.withJit ?: false
                        )
                    )
                    .commit()
            }
        } else if (step is OnboardingStep.ShowPaymentResult) {
            // This shows the same screen as the JIT path but carries the payment result, whereas
            // the JIT path relies on the default null result.
            showWalletFragment(step.details, step.result)
        } else if (step is OnboardingStep.Completed) {
            finishWithCompleteResult(step.result)
        } else if (step is OnboardingStep.Finished) {
            finishWithCompleteResult(step.result)
        } else if (step is OnboardingStep.Loading) {
            val fragment = WalletFragmentFactory.newLoadingSheet(step.title, step.message)
            when {
                // A new sheet is built even when hiding; only the one found by tag is dismissed,
                // and nothing happens if no sheet with that tag is attached.
                step.isShowing -> fragment.show(
                    supportFragmentManager,
                    LoadingBottomSheet::class.java.name
                )
                else -> {
                    (supportFragmentManager.findFragmentByTag(LoadingBottomSheet::class.java.name) as? LoadingBottomSheet)?.dismiss()
                }
            }
        } else if (step == OnboardingStep.Unknown) {
            // Unknown finishes with an unknown error, while Reset below finishes as a user
            // cancellation.
            finishWithErrorResult(ErrorResult.unknown())
        } else if (step == OnboardingStep.Reset) {
            finishWithErrorResult(ErrorResult.userCancelled())
        } else if (step == OnboardingStep.Restart) {
            // This replaces whatever is in the container with a fresh onboarding fragment built
            // from the same extras.
            showInitialFragment()
        }
    }

    /**
     * Without wallet info no transaction is made and the current screen stays.
     */
    private fun showWalletFragment(details: WalletDetails, result: PaymentResult? = null) {
        when {
            dreamXWalletInfo != null -> supportFragmentManager
                .beginTransaction()
                .replace(
                    R.id.fragment_container,
                    WalletFragmentFactory.newResultFragment(
                        base64Request,
                        result,
                        details,
                        dreamXWalletInfo!!
                    )
                ).commit()
            else -> {
            }
        }
    }

    override fun onBackPressed() {
        // A back press on the success screen is swallowed; on any other screen, or with an empty
        // container, the flow ends as cancelled.
        when (supportFragmentManager.findFragmentById(R.id.fragment_container)) {
            is CreateWalletSuccessFragment -> {
                // blocked
            }
            else -> {
                finishWithErrorResult(ErrorResult.userCancelled())
            }
        }
    }

    companion object {
        /**
         * These keys must match the ones read by the lazy properties, and the wallet info travels
         * as a Serializable extra.
         */
        fun newIntent(
            context: Context,
            base64Request: String,
            checksum: String,
            dreamXWalletInfo: DreamXWalletInfo
        ): Intent {
            return Intent(context, WalletOnboardingActivity::class.java).apply {
                putExtra("base64_request", base64Request)
                putExtra("checksum", checksum)
                putExtra("dreamx_wallet_info", dreamXWalletInfo)
            }
        }
    }
}
