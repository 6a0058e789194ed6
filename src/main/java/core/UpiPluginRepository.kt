/*
 * Wraps PaymentGraphqlApi with one method per UPI server call, each passing its arguments straight
 * through and returning the API's Observable without scheduling or mapping it. The api defaults to
 * ApiClient.service() and can be replaced through the constructor. The only conversion is asAny,
 * which turns the nullable udfParameters input into the non-null form the API takes.
 */
package core

import com.alralin.graphql.api.CreateUPIPluginOrderMutation
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery
import com.alralin.graphql.api.GetUpiPluginHealthDetailsQuery
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery
import com.alralin.graphql.api.GetUpiPluginOnboardingPayloadQuery
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery
import com.alralin.graphql.api.GetUpiPluginUpdateAuthPayloadQuery
import com.alralin.graphql.api.UpiCollectAvailabilityQuery
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.BankAccountDetails
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import io.reactivex.Observable
import o.ApiClient
import o.PaymentGraphqlApi

/**
 * The UPI calls of the payment server that UpiHelper makes: intent app list, collect availability,
 * the UPI plugin payloads, plugin order and health, and transaction verification.
 */
class UpiPluginRepository(private val api: PaymentGraphqlApi = ApiClient.service()) {

    /**
     * Takes merchantKey before accountKey and checksum before the request, in the order the API
     * method expects.
     */
    fun fetchUpiIntentAppList(merchantKey: String, accountKey: String, customer: Customer, checksum: String,
                              base64Request: String): Observable<GetUpiIntentAppListQuery.Data> =
        api.getUpiIntentAppList(merchantKey, accountKey, customer, checksum, base64Request)

    fun fetchUpiCollectAvailability(merchantKey: String, accountKey: String, customer: Customer, checksum: String,
                                    base64Request: String): Observable<UpiCollectAvailabilityQuery.Data> =
        api.upiCollectAvailability(merchantKey, accountKey, customer, checksum, base64Request)

    /**
     * checksum and base64Request may be null here, unlike in the list and availability calls, and
     * are passed on as given.
     */
    fun fetchSessionTokenPayload(customer: Customer, accountKey: String, merchantKey: String, checksum: String?,
                                 base64Request: String?, udfParameters: Input<Any?>
    ): Observable<GetUpiPluginGetSessionTokenPayloadQuery.Data> =
        api.getUpiPluginGetSessionTokenPayload(customer, accountKey, merchantKey, checksum, base64Request,
            udfParameters.asAny())

    /**
     * Unlike the other payload calls, this sends no checksum or request, only the customer, keys
     * and udfParameters.
     */
    fun fetchInitiatePayload(customer: Customer, accountKey: String, merchantKey: String, udfParameters: Input<Any?>
    ): Observable<GetUpiPluginInitiatePayloadQuery.Data> =
        api.getUpiPluginInitiatePayload(customer, accountKey, merchantKey, udfParameters.asAny())

    /**
     * Same argument order as the session token call: customer, accountKey, merchantKey, then the
     * optional checksum and request.
     */
    fun fetchOnboardingPayload(customer: Customer, accountKey: String, merchantKey: String, checksum: String?,
                               base64Request: String?, udfParameters: Input<Any?>
    ): Observable<GetUpiPluginOnboardingPayloadQuery.Data> =
        api.getUpiPluginOnboardingPayload(customer, accountKey, merchantKey, checksum, base64Request,
            udfParameters.asAny())

    /**
     * Same shape as the onboarding payload call, but it reaches a different server query.
     */
    fun fetchProfileManagementPayload(customer: Customer, accountKey: String, merchantKey: String, checksum: String?,
                                      base64Request: String?, udfParameters: Input<Any?>
    ): Observable<GetUpiPluginProfileManagementPayloadQuery.Data> =
        api.getUpiPluginProfileManagementPayload(customer, accountKey, merchantKey, checksum, base64Request,
            udfParameters.asAny())

    /**
     * Takes the same nullable checksum and request as the other plugin payload calls.
     */
    fun fetchUpdateAuthPayload(customer: Customer, accountKey: String, merchantKey: String, checksum: String?,
                               base64Request: String?, udfParameters: Input<Any?>
    ): Observable<GetUpiPluginUpdateAuthPayloadQuery.Data> =
        api.getUpiPluginUpdateAuthPayload(customer, accountKey, merchantKey, checksum, base64Request,
            udfParameters.asAny())

    /**
     * accountKey comes before merchantKey here, the reverse of the list calls; the success and
     * failure URLs and the bank account details go with the order.
     */
    fun createOrder(accountKey: String, merchantKey: String, orderNumber: String, amount: Double,
                    base64Request: String, checksum: String, successUrl: String, failureUrl: String,
                    customer: Customer, bankAccountDetails: BankAccountDetails
    ): Observable<CreateUPIPluginOrderMutation.Data> =
        api.createUpiPluginOrder(accountKey, merchantKey, orderNumber, amount, base64Request, checksum, successUrl,
            failureUrl, customer, bankAccountDetails)

    /**
     * Takes the bank and PSP lists as given; no request or checksum is involved.
     */
    fun fetchHealthDetails(merchantKey: String, accountKey: String, bankList: List<String>, pspList: List<String>
    ): Observable<GetUpiPluginHealthDetailsQuery.Data> =
        api.getUpiPluginHealthDetails(merchantKey, accountKey, bankList, pspList)

    /**
     * status may be null and is passed on unchanged with the transaction reference.
     */
    fun verifyTransaction(accountKey: String, merchantKey: String, transactionRefNumber: String, status: String?
    ): Observable<VerifyAndUpdateTxnMutation.Data> =
        api.verifyAndUpdateTxn(accountKey, merchantKey, transactionRefNumber, status)

    /**
     * The unchecked cast only changes the compile-time type: Input is generic, so the same object
     * is passed on and no value inside it is checked for null.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Input<Any?>.asAny(): Input<Any> = this as Input<Any>
}
