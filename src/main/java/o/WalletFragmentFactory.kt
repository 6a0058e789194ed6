package o

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.ui.bottomsheets.LoadingBottomSheet

/**
 * Builds the onboarding screens. Arguments go into the fragments' bundles under the keys their
 * argument delegates read, so they survive recreation.
 */
object WalletFragmentFactory {

    private const val WALLET_ONBOARDING = "com.alralin.ui.onboarding.WalletOnboardingFragment"
    private const val CREATING_WALLET = "com.alralin.ui.onboarding.CreatingWalletFragment"
    private const val WALLET_CREDENTIAL_INPUT = "com.alralin.ui.wallets.WalletCredentialInputFragment"
    private const val WALLET_VERIFY_INPUT = "com.alralin.ui.wallets.WalletVerifyInputFragment"
    private const val CREATE_WALLET_SUCCESS = "com.alralin.ui.onboarding.CreateWalletSuccessFragment"

    /** First screen: the OTP step, which hands the verified wallet's details to the host. */
    fun newOnboardingFragment(base64Request: String, checksum: String, info: DreamXWalletInfo): Fragment =
        create(WALLET_ONBOARDING, Bundle().apply {
            putString("base64_request", base64Request)
            putString("checksum", checksum)
            putSerializable("dreamx_wallet_info", info)
        })

    /** The wallet-creating step: places the credit order, then fetches the wallet details. */
    fun newStepFragment(base64Request: String, checksum: String, details: WalletDetails?, isJit: Boolean): Fragment =
        create(CREATING_WALLET, Bundle().apply {
            putString("base64_request", base64Request)
            putString("checksum", checksum)
            putSerializable("wallet_details", details)
            putBoolean("is_jit", isJit)
        })

    /** The wallet-created screen; result is null when no payment was made. */
    fun newResultFragment(
        base64Request: String,
        result: PaymentResult?,
        details: WalletDetails,
        info: DreamXWalletInfo
    ): Fragment = create(CREATE_WALLET_SUCCESS, Bundle().apply {
        putString("base64_request", base64Request)
        putSerializable("payment_result", result)
        putSerializable("wallet_details", details)
        putSerializable("dreamx_wallet_info", info)
    })

    /** Wallet-link step one: the phone number screen that asks for the OTP. */
    fun credential(wallet: Wallet, base64Request: String, checksum: String, isMobileNumberEditable: Boolean): Fragment =
        create(WALLET_CREDENTIAL_INPUT, Bundle().apply {
            putSerializable("wallet_type", wallet)
            putString("base64_request", base64Request)
            putString("checksum", checksum)
            putBoolean("credential_editable", isMobileNumberEditable)
        })

    /** Wallet-link step two: the OTP screen for the number the OTP was sent to. */
    fun otp(wallet: Wallet, base64Request: String, checksum: String, mobileNumber: String, validateToken: String): Fragment =
        create(WALLET_VERIFY_INPUT, Bundle().apply {
            putSerializable("wallet_type", wallet)
            putString("base64_request", base64Request)
            putString("checksum", checksum)
            putString("mobile_number", mobileNumber)
            putString("validate_token", validateToken)
        })

    fun newLoadingSheet(title: String?, message: String?): LoadingBottomSheet =
        LoadingBottomSheet().apply { setArgs(title, message) }

    private fun create(className: String, args: Bundle): Fragment =
        FragmentFactory().instantiate(WalletFragmentFactory::class.java.classLoader!!, className).apply {
            arguments = args
        }
}
