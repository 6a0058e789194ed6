/*
 * Holds what each onboarding screen is given: the wallet-creating step keeps the signed request,
 * checksum, optional wallet details and isJit flag private behind accessors, while the success
 * screen is a plain data class.
 */
package core

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.WalletDetails

/** Arguments of the onboarding screens. */
sealed class OnboardingArgs {
    /** The wallet-creating step. */
    class CreatingWallet(
        private val base64Request: String,
        private val checksum: String,
        private val walletDetails: WalletDetails?,
        private val isJit: Boolean
    ) : OnboardingArgs() {
        /**
         * These accessors only return the constructor values, so the arguments cannot change after
         * construction.
         */
        fun base64Request(): String = base64Request
        fun checksum(): String = checksum
        fun walletDetails(): WalletDetails? = walletDetails
        fun isJit(): Boolean = isJit
    }

    /** The wallet-created screen. */
    data class CreateWalletSuccess(
        val base64Request: String,
        val paymentResult: PaymentResult?,
        val walletDetails: WalletDetails?,
        val dreamXWalletInfo: DreamXWalletInfo?
    ) : OnboardingArgs()
}
