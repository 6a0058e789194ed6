package core

import com.alralin.commons.AuthModel
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.KYCInfo
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import o.PaymentGraphqlApi
import o.ApiClient
import com.alralin.graphql.type.Wallet as GraphQlWallet

/**
 * The wallet calls of the payment gateway (OTP, auto-debit, unlink). Each decodes the base64 request
 * into its auth model and sends the merchant, account and customer taken from it, together with the
 * request itself and its checksum, unchanged.
 */
object WalletApi {

    private val api: PaymentGraphqlApi by lazy { ApiClient.service() }

    private fun AuthModel.graphQlCustomer() =
        Customer(customer.id, Input.optional(customer.phone), Input.optional(customer.email), Input.optional(customer.meta))

    private fun Wallet.toGraphQl() = GraphQlWallet.safeValueOf(name)

    fun sendOtp(
        base64Request: String, checksum: String, mobileNumber: String, metadata: RequestMetadata, wallet: Wallet
    ): Observable<WalletSendOtpMutation.WalletOtpSend> {
        val auth = base64Request.asAuthModel()
        // The number the OTP goes to replaces the customer's phone from the request.
        val customer = Customer(auth.customer.id, Input.optional(mobileNumber), Input.optional(auth.customer.email),
            Input.optional(auth.customer.meta))
        return api.sendWalletOtp(auth.merchantKey, auth.accountKey, customer, base64Request, checksum,
            metadata.deviceId, wallet.toGraphQl())
    }

    fun validateOtp(
        base64Request: String, checksum: String, otp: String, validateToken: String, metadata: RequestMetadata,
        wallet: Wallet
    ): Observable<WalletOtpValidateMutation.WalletOtpValidate> {
        val auth = base64Request.asAuthModel()
        return api.walletOtpValidate(auth.merchantKey, auth.accountKey, auth.graphQlCustomer(), otp, validateToken,
            base64Request, checksum, metadata.deviceId, wallet.toGraphQl(), auth.amount, null)
    }

    /** Verifies the own wallet's OTP together with the customer's KYC details (no location is sent). */
    fun validateOtpWithKyc(
        base64Request: String, checksum: String, otp: String, validateToken: String, metadata: RequestMetadata,
        wallet: Wallet, walletInfo: DreamXWalletInfo, amount: Double?
    ): Observable<WalletValidateOtpWithKycMutation.Data> {
        val auth = base64Request.asAuthModel()
        val kyc = walletInfo.kycInfo
        val kycInfo = KYCInfo(Input.absent(), Input.absent(), kyc.firstName, kyc.lastName, kyc.dateOfBirth, kyc.pan)
        return api.validateWalletOtpWithKyc(auth.accountKey, auth.merchantKey, auth.graphQlCustomer(), otp,
            validateToken, base64Request, checksum, metadata.deviceId, wallet.toGraphQl(), kycInfo, amount, null, null)
    }

    /** Debits the order amount from the linked wallet; [coupons] go with the order when given. */
    fun autoDebit(
        base64Request: String, checksum: String, wallet: Wallet, coupons: List<String>?, metadata: RequestMetadata
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit> {
        val auth = base64Request.asAuthModel()
        return api.walletAutoDebit(auth.merchantKey, auth.accountKey, auth.graphQlCustomer(), base64Request, checksum,
            wallet.toGraphQl(), auth.orderNumber ?: "", auth.amount, auth.postPaymentUrl?.success ?: "",
            auth.postPaymentUrl?.failure ?: "", coupons, null, null)
    }

    fun unlinkWallet(base64Request: String, checksum: String, wallet: Wallet): Observable<UnlinkWalletMutation.UnlinkWallet> {
        val auth = base64Request.asAuthModel()
        return api.unlinkWallet(auth.merchantKey, auth.accountKey, auth.graphQlCustomer(), base64Request, checksum,
            wallet.toGraphQl())
    }

    /** The wallet's link state, balance and limits; PhonePe is usable when it can debit or top up. */
    fun fetchWalletDetails(base64Request: String, checksum: String, wallet: Wallet): Observable<WalletDetails> {
        val auth = base64Request.asAuthModel()
        return api.fetchWalletBalance(auth.merchantKey, auth.accountKey, auth.customer.id, checksum, base64Request,
            wallet.toGraphQl(), null, null, null).map { data ->
            val balance = data.walletFetchBalance
            val phonePe = balance.paymentPartnerMeta?.asPhonePeMeta
            val own = balance.paymentPartnerMeta?.asAlraLinWalletMeta
            WalletDetails(wallet, balance.isLinked ?: false, balance.balance,
                if (wallet == Wallet.PHONEPE) phonePe?.displayMessage else own?.displayMessage,
                if (wallet == Wallet.PHONEPE) (phonePe?.debitPossible ?: false) || (phonePe?.topupPossible ?: false) else true,
                own?.let { !it.startSignupFlow }, own?.creditLimitAvailable, own?.debitLimitAvailable)
        }
    }
}
