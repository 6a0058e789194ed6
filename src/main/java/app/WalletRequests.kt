/*
 * Sends wallet balance, OTP, debit, unlink and order requests to the payment GraphQL service. Each
 * function decodes base64Request into an auth model and builds the merchant key, account key and
 * customer from it. It then forwards these, with the untouched request string and checksum, to one
 * method of a shared PaymentGraphqlApi. Only fetchBalance reshapes the response, into
 * WalletDetails; every other function returns the API's Observable unchanged. The api is the only
 * state, created on first use and reused by all functions.
 */
package app

import com.apollographql.apollo.api.Input
import com.alralin.commons.asAuthModel
import com.alralin.commons.wallets.DreamXWalletInfo
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletOrderType
import com.alralin.graphql.api.UnlinkWalletMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletOtpValidateMutation
import com.alralin.graphql.api.WalletSendOtpMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.alralin.graphql.type.Customer
import io.reactivex.Observable
import o.PaymentGraphqlApi
import o.ApiClient

object WalletRequests {

    /**
     * The load-allowed flag comes from wallet.isLoadAllowed with the PhonePe meta's debitPossible
     * and topupPossible, each false when absent, so a wallet carrying AlraLin meta passes false,
     * false. The next field inverts startSignupFlow, giving true when no signup is needed and null
     * without AlraLin meta. The credit and debit limits likewise come only from AlraLin meta.
     */
    @JvmStatic
    fun fetchBalance(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        minDebitAmount: Double? = null,
        txnOrderId: String? = null,
        referenceId: Int? = null
    ): Observable<WalletDetails> {
        val authModel = base64Request.asAuthModel()

        // A null link flag from the server counts as not linked; PhonePe reads its display message
        // from the PhonePe meta and other wallets from the AlraLin meta.
        return WalletRequests.api
            .fetchWalletBalance(
                authModel.merchantKey,
                authModel.accountKey,
                authModel.customer.id,
                checksum,
                base64Request,
                wallet.toGraphql(),
                minDebitAmount,
                txnOrderId,
                referenceId
            ).map { response ->
                WalletDetails(
                    wallet,
                    response.walletFetchBalance.isLinked ?: false,
                    response.walletFetchBalance.balance,
                    if (wallet == Wallet.PHONEPE)
                        response.walletFetchBalance.paymentPartnerMeta?.asPhonePeMeta?.displayMessage
                    else
                        response.walletFetchBalance.paymentPartnerMeta?.asAlraLinWalletMeta?.displayMessage,
                    wallet.isLoadAllowed(
                        response.walletFetchBalance.paymentPartnerMeta?.asPhonePeMeta?.debitPossible
                            ?: false,
                        response.walletFetchBalance.paymentPartnerMeta?.asPhonePeMeta?.topupPossible
                            ?: false
                    ),
                    response.walletFetchBalance.paymentPartnerMeta?.asAlraLinWalletMeta?.let { it -> !it.startSignupFlow },
                    response.walletFetchBalance.paymentPartnerMeta?.asAlraLinWalletMeta?.creditLimitAvailable,
                    response.walletFetchBalance.paymentPartnerMeta?.asAlraLinWalletMeta?.debitLimitAvailable
                )
            }
    }

    /**
     * Starts the OTP step. Unlike the other calls, the customer's phone here is the mobileNumber
     * argument rather than the auth model's phone, so the number sent is the one entered even if
     * it differs. Email and meta still come from the auth model.
     */
    @JvmStatic
    fun sendOtp(
        base64Request: String,
        checksum: String,
        mobileNumber: String,
        deviceId: String,
        wallet: Wallet
    ): Observable<WalletSendOtpMutation.WalletOtpSend> {
        val authModel = base64Request.asAuthModel()

        return WalletRequests.api
            .sendWalletOtp(
                authModel.merchantKey,
                authModel.accountKey,
                Customer(
                    authModel.customer.id,
                    Input.optional(mobileNumber),
                    Input.optional(authModel.customer.email),
                    Input.optional(authModel.customer.meta)
                ),
                base64Request,
                checksum,
                deviceId,
                wallet.toGraphql()
            )
    }

    /**
     * Checks the otp together with validateToken and deviceId. The customer is rebuilt from the
     * auth model with each field wrapped in Input.optional, and minDebitAmount and referenceId go
     * through as null when omitted.
     */
    @JvmStatic
    fun validateOtp(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        deviceId: String,
        wallet: Wallet,
        minDebitAmount: Double? = null,
        referenceId: Int? = null
    ): Observable<WalletOtpValidateMutation.WalletOtpValidate> {
        val authModel = base64Request.asAuthModel()

        return WalletRequests.api
            .walletOtpValidate(
                authModel.merchantKey,
                authModel.accountKey,
                Customer(
                    authModel.customer.id,
                    Input.optional(authModel.customer.phone),
                    Input.optional(authModel.customer.email),
                    Input.optional(authModel.customer.meta)
                ),
                otp,
                validateToken,
                base64Request,
                checksum,
                deviceId,
                wallet.toGraphql(),
                minDebitAmount,
                referenceId
            )
    }

    /**
     * Debits the wallet for the auth model's order. A missing order number, success URL or failure
     * URL is sent as an empty string rather than null. authModel.amount is always sent, while the
     * amount and otp parameters are separate values that stay null unless the caller supplies
     * them.
     */
    @JvmStatic
    fun autoDebit(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        walletNumberList: List<String>,
        otp: String? = null,
        amount: Int? = null
    ): Observable<WalletAutoDebitMutation.WalletAutoDebit> {
        val authModel = base64Request.asAuthModel()

        return WalletRequests.api
            .walletAutoDebit(
                authModel.merchantKey,
                authModel.accountKey,
                Customer(
                    authModel.customer.id,
                    Input.optional(authModel.customer.phone),
                    Input.optional(authModel.customer.email),
                    Input.optional(authModel.customer.meta)
                ),
                base64Request,
                checksum,
                wallet.toGraphql(),
                authModel.orderNumber ?: "",
                authModel.amount,
                authModel.postPaymentUrl?.success ?: "",
                authModel.postPaymentUrl?.failure ?: "",
                walletNumberList,
                otp,
                amount
            )
    }

    /**
     * Unlinks the wallet using only the auth data, checksum and wallet type.
     */
    @JvmStatic
    fun unlinkWallet(
        base64Request: String,
        checksum: String,
        wallet: Wallet
    ): Observable<UnlinkWalletMutation.UnlinkWallet> {
        val authModel = base64Request.asAuthModel()

        return WalletRequests.api
            .unlinkWallet(
                authModel.merchantKey,
                authModel.accountKey,
                Customer(
                    authModel.customer.id,
                    Input.optional(authModel.customer.phone),
                    Input.optional(authModel.customer.email),
                    Input.optional(authModel.customer.meta)
                ),
                base64Request,
                checksum,
                wallet.toGraphql()
            )
    }

    /**
     * Same OTP check as validateOtp, plus KYC data converted by toGraphql and an optional JIT map.
     * In this call the account key goes first and the merchant key second, as in createOrder.
     */
    @JvmStatic
    fun validateOtpWithKyc(
        base64Request: String,
        checksum: String,
        otp: String,
        validateToken: String,
        deviceId: String,
        wallet: Wallet,
        dreamXWalletInfo: DreamXWalletInfo,
        minDebitAmount: Double? = null,
        referenceId: Int? = null,
    ): Observable<WalletValidateOtpWithKycMutation.Data> {
        val authModel = base64Request.asAuthModel()
        // JIT details are sent nested under "jit", and only when JIT is enabled
        var jit: HashMap<String, Any>? = null
        // Example: withJit true and d11Winnings W produce {"jit": {"active": true,
        // "winningAmount": W}}. With withJit false, jit stays null and null is passed.
        if (dreamXWalletInfo.withJit) {
            jit = HashMap()
            // Always true here, since this branch runs only when withJit is true.
            jit["active"] = dreamXWalletInfo.withJit
            jit["winningAmount"] = dreamXWalletInfo.d11Winnings
            val data: HashMap<String, Any> = HashMap()
            data["jit"] = jit
            // Reassigns jit to the outer wrapper, so the argument passed below is the wrapped map,
            // not the inner one.
            jit=data
        }

        return WalletRequests.api
            .validateWalletOtpWithKyc(
                authModel.accountKey,
                authModel.merchantKey,
                Customer(
                    authModel.customer.id,
                    Input.optional(authModel.customer.phone),
                    Input.optional(authModel.customer.email),
                    Input.optional(authModel.customer.meta)
                ),
                otp,
                validateToken,
                base64Request,
                checksum,
                deviceId,
                wallet.toGraphql(),
                dreamXWalletInfo.kycInfo.toGraphql(),
                minDebitAmount,
                referenceId,
                jit
            )
    }
    /**
     * Creates a wallet order from the auth model's order number, amount and result URLs, using the
     * same empty-string defaults as autoDebit. It adds deviceId, referenceId and the orderType
     * converted by toGraphql.
     */
    @JvmStatic
    fun createOrder(
        base64Request: String,
        checksum: String,
        wallet: Wallet,
        deviceId: String,
        referenceId: Int? = null,
        orderType: WalletOrderType
    ): Observable<WalletCreateOrderMutation.Data> {
        val authModel = base64Request.asAuthModel()

        return WalletRequests.api
            .createWalletOrder(
                authModel.accountKey,
                authModel.merchantKey,
                Customer(
                    authModel.customer.id,
                    Input.optional(authModel.customer.phone),
                    Input.optional(authModel.customer.email),
                    Input.optional(authModel.customer.meta)
                ),
                base64Request,
                checksum,
                wallet.toGraphql(),
                authModel.orderNumber ?: "",
                authModel.amount,
                authModel.postPaymentUrl?.success ?: "",
                authModel.postPaymentUrl?.failure ?: "",
                deviceId,
                referenceId,
                orderType.toGraphql()
            )
    }

    /**
     * Built by ApiClient.service() on first access and shared by every function. Kotlin's default
     * lazy is synchronized, so concurrent first calls still build only one instance.
     */
    private val api: PaymentGraphqlApi by lazy {
        ApiClient.service()
    }
}
