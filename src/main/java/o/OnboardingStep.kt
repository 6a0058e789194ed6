package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/**
 * One step of the own-wallet onboarding flow, handed to the hosting activity's OnboardingStepHandler.
 */
sealed class OnboardingStep {
    /** The wallet exists; show its details (or go on to the creating step). */
    data class ShowWalletDetails(val details: WalletDetails) : OnboardingStep()

    /** The order completed; show the result screen for these details. */
    data class ShowPaymentResult(val details: WalletDetails, val result: PaymentResult?) : OnboardingStep()

    /** The flow ended with a completed payment. */
    data class Completed(val result: PaymentResult) : OnboardingStep()

    /** The flow ended with a created wallet. */
    data class Finished(val result: WalletDetails) : OnboardingStep()

    /** Shows or hides the loading sheet. */
    data class Loading(val isShowing: Boolean, val title: String? = null, val message: String? = null) : OnboardingStep()

    object Unknown : OnboardingStep()
    object Reset : OnboardingStep()
    object Restart : OnboardingStep()
}
