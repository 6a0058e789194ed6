package o

import core.OnboardingListener
import core.OnboardingResult

/**
 * Host of the onboarding screens: every fragment callback becomes an OnboardingStep for onStep.
 */
interface OnboardingStepHandler : OnboardingListener, CreateWalletActionsListener {
    fun onStep(step: OnboardingStep)

    override fun onOnboardingResult(result: OnboardingResult) {
        when (result) {
            // Without details there is no wallet screen to show, so the payment result ends the flow.
            is OnboardingResult.Success -> onStep(
                result.details?.let { OnboardingStep.ShowPaymentResult(it, result.result) }
                    ?: OnboardingStep.Completed(result.result)
            )
            OnboardingResult.OnboardingError -> onStep(OnboardingStep.Restart)
        }
    }

    override fun onCreateWalletResult(result: CreateWalletResult) {
        when (result) {
            is CreateWalletResult.WalletCreated -> onStep(OnboardingStep.Finished(result.details))
            is CreateWalletResult.PaymentCompleted -> onStep(OnboardingStep.Completed(result.result))
        }
    }
}
