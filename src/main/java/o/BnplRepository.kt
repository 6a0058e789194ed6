/*
 * Turns a caller's base64 request string and checksum into GraphQL calls for buy-now-pay-later
 * operations: an eligibility check, unlinking a user, starting a payment, resending and submitting
 * an OTP, and auto-debit payment. Each method parses the request with asAuthModel, copies its
 * merchant key, account key and customer into the GraphQL input types, and forwards the original
 * string and checksum unchanged. resendOtp and payWithOtp also take a transaction reference number
 * from the caller. All methods share one lazily created GraphQlInterface, and each returned
 * Observable subscribes on the RxJava IO scheduler.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.BnplAutoDebitPayMutation
import com.alralin.graphql.api.BnplEligibilityQuery
import com.alralin.graphql.api.BnplInitiatePaymentMutation
import com.alralin.graphql.api.BnplInitiatePaymentResendOtpMutation
import com.alralin.graphql.api.BnplPayWithOtpMutation
import com.alralin.graphql.api.BnplUnlinkUserMutation
import com.alralin.graphql.type.BNPL
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import io.reactivex.Observable

object BnplRepository {

    /**
     * Kotlin's default lazy is synchronized, so ApiClient.service() runs once, on the first call
     * to any method, and every later call reuses that instance.
     */
    private val graphQlInterface: GraphQlInterface by lazy {
        ApiClient.service()
    }

    @JvmStatic
    fun checkEligibility(
            bnplName: BNPL,
            base64Request: String,
            checksum: String
    ): Observable<BnplEligibilityQuery.Data> {
        // The parsed model supplies every field sent below except bnplName and checksum, which
        // come from the parameters.
        val authModel = base64Request.asAuthModel()
        // The arguments are positional, so their order must follow the interface's parameter list;
        // here checksum comes before base64Request, the reverse of unlinkUser. Input.fromNullable
        // marks phone, email and meta as defined even when null, so a null value is sent as an
        // explicit null rather than left out.
        return graphQlInterface.bnplEligibility(
                authModel.merchantKey,
                authModel.accountKey,
                Customer(
                        authModel.customer.id,
                        Input.fromNullable(authModel.customer.phone),
                        Input.fromNullable(authModel.customer.email),
                        Input.fromNullable(authModel.customer.meta)
                ),
                bnplName,
                authModel.amount,
                checksum,
                base64Request
        ).subscribeOn(ioScheduler())
    }

    /**
     * Sends the same merchant, account and customer fields as checkEligibility, but without the
     * amount.
     */
    @JvmStatic
    fun unlinkUser(
            bnplName: BNPL,
            base64Request: String,
            checksum: String
    ): Observable<BnplUnlinkUserMutation.BnplUnlinkUser> {
        val authModel = base64Request.asAuthModel()
        // The positional order here is base64Request, then checksum.
        return graphQlInterface.bnplUnlinkUser(
                authModel.merchantKey,
                authModel.accountKey,
                Customer(
                        authModel.customer.id,
                        Input.fromNullable(authModel.customer.phone),
                        Input.fromNullable(authModel.customer.email),
                        Input.fromNullable(authModel.customer.meta)
                ),
                bnplName,
                base64Request,
                checksum
        ).subscribeOn(ioScheduler())
    }

    /**
     * The order number, amount and callback URLs are read from the parsed request, not passed in.
     */
    @JvmStatic
    fun initiatePayment(
            bnplName: BNPL,
            base64Request: String,
            checksum: String,
            imeiList: List<String>?
    ): Observable<BnplInitiatePaymentMutation.BnplInitiatePayment> {
        val authModel = base64Request.asAuthModel()
        // A null orderNumber is sent as an empty string. Input.optional leaves failure or success
        // out of the request when it is null, for example when postPaymentUrl itself is null,
        // while the third callback field is always absent.
        return graphQlInterface.bnplInitiatePayment(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                orderNumber = authModel.orderNumber ?: "",
                amount = authModel.amount,
                postPaymentUrl = PaymentCallbackInput(
                        Input.optional(authModel.postPaymentUrl?.failure),
                        Input.optional(authModel.postPaymentUrl?.success), Input.absent()
                ),
                customer = Customer(
                        authModel.customer.id,
                        Input.fromNullable(authModel.customer.phone),
                        Input.fromNullable(authModel.customer.email),
                        Input.fromNullable(authModel.customer.meta)
                ),
                bnplName = bnplName,
                coupons = null, // the gateway takes no device list
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(ioScheduler())
    }

    /**
     * The transactionRefNo parameter is sent as transactionRefNumber.
     */
    @JvmStatic
    fun resendOtp(
            bnplName: BNPL,
            transactionRefNo: String,
            base64Request: String,
            checksum: String
    ): Observable<BnplInitiatePaymentResendOtpMutation.BnplInitiatePaymentResendOtp> {
        val authModel = base64Request.asAuthModel()
        // Named arguments are used here, so a change in the interface's parameter order does not
        // shift values between fields.
        return graphQlInterface.bnplInitiatePaymentResendOtp(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customer = Customer(
                        authModel.customer.id,
                        Input.fromNullable(authModel.customer.phone),
                        Input.fromNullable(authModel.customer.email),
                        Input.fromNullable(authModel.customer.meta)
                ),
                bnplName = bnplName,
                transactionRefNumber = transactionRefNo,
                base64String = base64Request,
                checkSum = checksum
        ).subscribeOn(ioScheduler())
    }

    /**
     * The OTP is passed through as given, with no format or length check in this method.
     */
    @JvmStatic
    fun payWithOtp(
            transactionRefNo: String,
            otp: String,
            bnplName: BNPL,
            base64Request: String,
            checksum: String
    ): Observable<BnplPayWithOtpMutation.BnplPayWithOtp> {
        val authModel = base64Request.asAuthModel()
        // As in resendOtp, the customer and keys are rebuilt from base64Request on every call
        // rather than kept from an earlier step.
        return graphQlInterface.bnplPayWithOtp(
                otp = otp,
                transactionRefNumber = transactionRefNo,
                bnplName = bnplName,
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                customer = Customer(
                        authModel.customer.id,
                        Input.fromNullable(authModel.customer.phone),
                        Input.fromNullable(authModel.customer.email),
                        Input.fromNullable(authModel.customer.meta)
                ),
                base64String = base64Request,
                checkSum = checksum
        ).subscribeOn(ioScheduler())
    }

    /**
     * Builds the same payload as initiatePayment, field for field, but sends it through
     * bnplAutoDebitPay.
     */
    @JvmStatic
    fun autoDebitPay(
            bnplName: BNPL,
            base64Request: String,
            checksum: String,
            imeiList: List<String>?
    ): Observable<BnplAutoDebitPayMutation.BnplAutoDebitPay> {
        val authModel = base64Request.asAuthModel()
        // subscribeOn moves only the subscription onto the IO scheduler; callers that update UI
        // must choose their own observing thread.
        return graphQlInterface.bnplAutoDebitPay(
                merchantKey = authModel.merchantKey,
                accountKey = authModel.accountKey,
                orderNumber = authModel.orderNumber ?: "",
                amount = authModel.amount,
                postPaymentUrl = PaymentCallbackInput(
                        Input.optional(authModel.postPaymentUrl?.failure),
                        Input.optional(authModel.postPaymentUrl?.success), Input.absent()
                ),
                customer = Customer(
                        authModel.customer.id,
                        Input.fromNullable(authModel.customer.phone),
                        Input.fromNullable(authModel.customer.email),
                        Input.fromNullable(authModel.customer.meta)
                ),
                bnplName = bnplName,
                coupons = null, // the gateway takes no device list
                base64Request = base64Request,
                checksum = checksum
        ).subscribeOn(ioScheduler())
    }

}
