package o

import com.alralin.commons.AuthModel

/**
 * Events of the wallet-created screen, under the names that screen uses; they are the onboarding
 * status events of Analytics.
 */
object WalletEvents {

    /** The wallet-created screen was shown; walletFlow is sent as the error type. */
    fun trackWalletOtpAutoRead(
        model: AuthModel,
        isJIT: Boolean,
        sessionId: String?,
        isNewForJIT: Boolean,
        walletFlow: String?,
        mActiveBalance: Double?,
        mBalance: Double?,
        mWinningBal: Double?,
        mBonus: Double?
    ) = Analytics.trackCreateWalletOnboardingStatusLanded(
        model, isJIT, sessionId, isNewForJIT, walletFlow, mActiveBalance, mBalance, mWinningBal, mBonus
    )

    /** A button on the wallet-created screen was tapped. */
    fun trackWalletSuccessAction(
        model: AuthModel,
        isJIT: Boolean,
        action: String?,
        sessionId: String?,
        status: Boolean,
        mActiveBalance: Double?,
        mBalance: Double?,
        mWinningBal: Double?,
        mBonus: Double?
    ) = Analytics.trackCreateWalletOnboardingStatusInteracted(
        model, isJIT, action, sessionId, status, mActiveBalance, mBalance, mWinningBal, mBonus
    )
}
