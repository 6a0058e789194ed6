package core

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails

/** Outcome of the wallet-creating step. */
sealed class OnboardingResult {
    /** The order completed; details are null when the follow-up lookup failed. */
    data class Success(val result: PaymentResult, val details: WalletDetails?) : OnboardingResult()

    /** The order failed and the user asked to try again. */
    object OnboardingError : OnboardingResult()
}
