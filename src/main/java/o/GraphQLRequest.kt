/*
 * Each public method asks ApiClient.service() for one Observable and hands it to relayTo, which
 * subscribes at once and reports the stages to the caller's listener. No method returns a value,
 * so the listener is the only way a result comes back, and each call starts exactly one
 * subscription. relayTo is a member extension of GraphQLRequest, so UpiRelay enters that object's
 * scope with with(GraphQLRequest) to reuse it rather than repeating the subscribe logic.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.graphql.api.CreateUPIPluginOrderMutation
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery
import com.alralin.graphql.api.GetUpiPluginHealthDetailsQuery
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.BankAccountDetails
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The UPI plugin's server calls on the payment gateway, each reported to a listener: Loading when
 * subscribed, then Complete or Error (on the main thread, as the gateway client delivers).
 */
object GraphQLRequest {

    /**
     * An internal member extension, callable only where GraphQLRequest is the receiver in scope.
     * Each emitted item reaches the listener as Complete, and a failure reaches it as Error.
     */
    internal fun <T> Observable<T>.relayTo(listener: ResponseListener<T>) {
        // doOnSubscribe sits below subscribeOn, so Loading reaches the listener on the thread that
        // calls subscribe, before the request is scheduled on the io scheduler.
        subscribeOn(Schedulers.io())
            .doOnSubscribe { listener.onEvent(Response.Loading) }
            .subscribe({ listener.onEvent(Response.Complete(it)) }, { listener.onEvent(Response.Error(it)) })
    }

    /**
     * The call below passes checksum ahead of base64Request, the reverse of this parameter list.
     * udfParameters defaults to Input.absent(), so callers without them can leave the argument
     * out.
     */
    fun relaySessionToken(customer: Customer, accountKey: String, merchantKey: String, base64Request: String?,
                          checksum: String?, udfParameters: Input<Any> = Input.absent(),
                          responseListener: ResponseListener<GetUpiPluginGetSessionTokenPayloadQuery.Data>) {
        ApiClient.service().getUpiPluginGetSessionTokenPayload(customer, accountKey, merchantKey, checksum,
            base64Request, udfParameters).relayTo(responseListener)
    }

    /**
     * Same shape and the same checksum and base64Request swap as relaySessionToken, sent to the
     * onboarding query.
     */
    fun relayOnboardingLoading(customer: Customer, accountKey: String, merchantKey: String, base64Request: String?,
                               checksum: String?, udfParameters: Input<Any> = Input.absent(),
                               responseListener: ResponseListener<GetUpiPluginOnboardingPayloadQuery.Data>) {
        ApiClient.service().getUpiPluginOnboardingPayload(customer, accountKey, merchantKey, checksum,
            base64Request, udfParameters).relayTo(responseListener)
    }

    /**
     * customer is the third parameter but is passed first to the service. This query sends no
     * checksum or request body.
     */
    fun relayAvailability(accountKey: String, merchantKey: String, customer: Customer,
                          udfParameters: Input<Any> = Input.absent(),
                          responseListener: ResponseListener<GetUpiPluginInitiatePayloadQuery.Data>) {
        ApiClient.service().getUpiPluginInitiatePayload(customer, accountKey, merchantKey, udfParameters)
            .relayTo(responseListener)
    }

    /**
     * Same shape and the same argument swap as relaySessionToken, sent to the profile-management
     * query.
     */
    fun relayProfileManagement(customer: Customer, accountKey: String, merchantKey: String, base64Request: String?,
                               checksum: String?, udfParameters: Input<Any> = Input.absent(),
                               responseListener: ResponseListener<GetUpiPluginProfileManagementPayloadQuery.Data>) {
        ApiClient.service().getUpiPluginProfileManagementPayload(customer, accountKey, merchantKey, checksum,
            base64Request, udfParameters).relayTo(responseListener)
    }

    /**
     * Every argument is required and is passed in the order given. amount is a Double.
     */
    fun relayCreateOrder(accountKey: String, merchantKey: String, orderNumber: String, amount: Double,
                         base64Request: String, checksum: String, successUrl: String, failureUrl: String,
                         customer: Customer, bankAccountDetails: BankAccountDetails,
                         responseListener: ResponseListener<CreateUPIPluginOrderMutation.Data>) {
        ApiClient.service().createUpiPluginOrder(accountKey, merchantKey, orderNumber, amount, base64Request,
            checksum, successUrl, failureUrl, customer, bankAccountDetails).relayTo(responseListener)
    }
}

/** The UPI plugin's bank-health lookup and payment verification, reported like GraphQLRequest. */
object UpiRelay {

    /**
     * Same name as GraphQLRequest.relayAvailability but runs the health-details query. merchantKey
     * comes before accountKey here and is passed in that order.
     */
    fun relayAvailability(merchantKey: String, accountKey: String, bankList: List<String>, pspList: List<String>,
                          responseListener: ResponseListener<GetUpiPluginHealthDetailsQuery.Data>) {
        // with(GraphQLRequest) brings the member extension relayTo into scope. Without it, the
        // call below would not resolve.
        with(GraphQLRequest) {
            ApiClient.service().getUpiPluginHealthDetails(merchantKey, accountKey, bankList, pspList)
                .relayTo(responseListener)
        }
    }

    fun relayProfileLoading(accountKey: String, merchantKey: String, transactionRefNumber: String,
                            responseListener: ResponseListener<VerifyAndUpdateTxnMutation.Data>) {
        with(GraphQLRequest) {
            // The fourth argument is always null from this method.
            ApiClient.service().verifyAndUpdateTxn(accountKey, merchantKey, transactionRefNumber, null)
                .relayTo(responseListener)
        }
    }
}
