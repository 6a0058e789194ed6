/*
 * Turns Apollo GraphQL failures into ErrorResult errors on Rx streams, and converts generated
 * mutation results into the shared payment and wallet models. mapErrors first replaces a thrown
 * error with an ErrorResult observable through errorToObservable. It then flat-maps each
 * successful response through GraphQlErrorMapper, so errors reported inside a response body become
 * ErrorResult errors too. errorToObservable chooses the error by exception type: network failures
 * get a fixed code, HTTP failures are parsed from the raw body, and anything else becomes
 * ErrorResult.unknown(). The toPaymentResult overloads copy the same fields from each mutation's
 * PaymentResult, and toWalletDetails builds WalletDetails from the KYC OTP validation result.
 */
package o

import com.apollographql.apollo.api.Response as GraphQlResponse
import io.reactivex.Observable
import io.reactivex.ObservableSource
import com.apollographql.apollo.exception.ApolloHttpException
import com.apollographql.apollo.exception.ApolloNetworkException
import com.alralin.commons.ErrorResult
import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.Wallet
import com.alralin.commons.wallets.WalletDetails
import com.alralin.commons.wallets.WalletMetaMapDetails
import com.alralin.graphql.api.AmazonpayOrderMutation
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.api.WalletAutoDebitMutation
import com.alralin.graphql.api.WalletCreateOrderMutation
import com.alralin.graphql.api.WalletValidateOtpWithKycMutation
import com.google.gson.Gson
import org.json.JSONObject

/**
 * Order matters here. onErrorResumeNext maps only upstream throwables, and the flatMap after it
 * runs only on emitted responses, because the error observables from the resume step bypass the
 * mapper.
 */
fun <T> Observable<GraphQlResponse<T>>.mapErrors(): Observable<GraphQlResponse<T>> =
    onErrorResumeNext { e: Throwable -> errorToObservable<T>(e) }
        // The mapper is shared by all response types, so it is cast to this stream's type.
        .flatMap(GraphQlErrorMapper as (GraphQlResponse<T>) -> ObservableSource<GraphQlResponse<T>>)

/**
 * Never emits a response. An ApolloNetworkException gives code FE001, an ApolloHttpException gives
 * the code and message from its body, and any other throwable gives the unknown error.
 */
internal fun <T> errorToObservable(error: Throwable): Observable<GraphQlResponse<T>> {
    when (error) {
        is ApolloNetworkException -> return errorObservable("FE001", "No network connection")
        is ApolloHttpException -> {
            val message = error.rawResponse()?.body?.string()
            try {
                // A null raw response or body leaves message null, which falls through to the
                // unknown error.
                return message?.let {
                    message.parseErrorObject()?.run {
                        // getString throws when a key is missing, and the catch below turns that
                        // into the unknown error.
                        errorObservable<T>(getString("code"), getString("message"))
                    } ?: unknownError()
                } ?: unknownError()

            } catch (e: Exception) {
                // Also catches the JSONException thrown when the body is not a JSON object.
                return unknownError()
            }
        }
        else -> return unknownError()
    }
}

/**
 * Reads only the first entry of errors. For example,
 * {"errors":[{"error":{"code":"E1","message":"m"}}]} yields the inner object with code E1, while a
 * missing or empty array gives null instead of throwing.
 */
private fun String.parseErrorObject(): JSONObject? =
    JSONObject(this)
        .optJSONArray("errors")
        ?.optJSONObject(0)
        ?.optJSONObject("error")

private fun <T> errorObservable(code: String, message: String) = Observable.error<GraphQlResponse<T>>(ErrorResult(code, message))

internal fun <T> unknownError() = Observable.error<GraphQlResponse<T>>(ErrorResult.unknown())

/**
 * message takes subStatus, while both subStatusName and statusMessage take subStatusName. The
 * overloads below repeat this mapping for each mutation type.
 */
fun WalletAutoDebitMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status = this.status,
        subStatusName = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        message = this.subStatus,
        statusMessage = this.subStatusName,
        paymentMode = this.paymentMode,
        currency = this.currency
    )

fun VerifyAndUpdateTxnMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status = this.status,
        subStatusName = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        message = this.subStatus,
        statusMessage = this.subStatusName,
        paymentMode = this.paymentMode,
        currency = this.currency
    )

fun AmazonpayOrderMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status = this.status,
        subStatusName = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        message = this.subStatus,
        statusMessage = this.subStatusName,
        paymentMode = this.paymentMode,
        currency = this.currency
    )
fun WalletCreateOrderMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status = this.status,
        subStatusName = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        message = this.subStatus,
        statusMessage = this.subStatusName,
        paymentMode = this.paymentMode,
        currency = this.currency
    )
fun BnplPayWithOtpMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status = this.status,
        subStatusName = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        message = this.subStatus,
        statusMessage = this.subStatusName,
        paymentMode = this.paymentMode,
        currency = this.currency
    )
fun BnplAutoDebitPayMutation.PaymentResult.toPaymentResult() =
    PaymentResult(
        status = this.status,
        subStatusName = this.subStatusName,
        orderId = this.orderId,
        amount = this.amount,
        transactionId = this.transactionId,
        message = this.subStatus,
        statusMessage = this.subStatusName,
        paymentMode = this.paymentMode,
        currency = this.currency
    )

/**
 * Wallet is fixed to ALRALIN and transactionPossible to true, and a null isLinked counts as
 * unlinked.
 */
fun WalletValidateOtpWithKycMutation.Data.toWalletDetails() =
    WalletDetails(
        wallet = Wallet.ALRALIN,
        isLinked = this.walletValidateOtpWithKyc.isLinked ?: false,
        balance = this.walletValidateOtpWithKyc.balance,
        displayMessage = this.walletValidateOtpWithKyc.displayMessage,
        transactionPossible = true,
        walletMetaMapDetails =
        (((this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.meta
                as? LinkedHashMap<*, *>)?.get("map") as? LinkedHashMap<*, *>) ?: LinkedHashMap<String, Any>())
            .let {
                // Round-trips the map through JSON so that Gson binds its keys onto
                // WalletMetaMapDetails. A missing meta or "map" entry, or one that is not a
                // LinkedHashMap, becomes an empty map.
                val gson = Gson()
                val jsonstring = Gson().toJson(it, LinkedHashMap::class.java)
                gson.fromJson(jsonstring, WalletMetaMapDetails::class.java)
            },
        creditLimit = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.creditLimitAvailable,
        debitLimit = this.walletValidateOtpWithKyc.paymentPartnerMeta?.asAlraLinWalletMeta?.debitLimitAvailable
    )
