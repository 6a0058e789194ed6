package core

/** Implemented by the activity hosting the wallet-creating step. */
interface OnboardingListener {
    fun onOnboardingResult(result: OnboardingResult)
}
