/*
 * Fetches a profile-management payload for the customer described by the base64 request and hands
 * it to HyperServices for processing in the given activity. invoke first checks that the passed-in
 * instance is initialised; if not, it reports FE005 at once and sends nothing. Otherwise it builds
 * a Customer from the decoded auth model and calls GraphQLRequest.relayProfileManagement. Its
 * inner listener forwards Loading and Error to the caller's Status listener.
 */
package o

import androidx.fragment.app.FragmentActivity
import com.apollographql.apollo.api.Input
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.Status
import com.alralin.graphql.api.GetUpiPluginProfileManagementPayloadQuery
import com.alralin.graphql.type.Customer
import `in`.dortarix.services.HyperServices

class BuildComponentsClosure4(private val base64Request: String,
private val checksum: String,
private val responseListener: ResponseListener<Status>,
private val activity: FragmentActivity) : Function1<HyperServices, Unit> {
    override fun invoke(it: HyperServices) {
        if (it.isInitialised()) {
            val authModel = base64Request.asAuthModel()
            val merchantKey = authModel.merchantKey
            val accountKey = authModel.accountKey
            val email = Input.fromNullable(authModel.customer.email)
            val mobileNo = Input.fromNullable(authModel.customer.phone)
            // Email, phone and meta go in through Input.fromNullable, while the customer id is
            // passed as it is.
            val customer = Customer(authModel.customer.id,
                    mobileNo, email,
                    Input.fromNullable(authModel.customer.meta))

            val listener = object : ResponseListener<GetUpiPluginProfileManagementPayloadQuery.Data> {
                override fun onEvent(response: Response<GetUpiPluginProfileManagementPayloadQuery.Data>) {
                    when {
                        response is Response.Complete -> {
                            GATracker.logger.log("dortarix_manage", mapOf("requestId" to (response.data as GetUpiPluginProfileManagementPayloadQuery.Data).upiPluginAction.requestId))
                            // Unlike the other flows, this uses UpiPaymentManager.hyperServices
                            // rather than the instance passed in; if that field is null, the safe
                            // call skips process and nothing is reported.
                            UpiPaymentManager.hyperServices?.process(activity, toPayloadMap((response.data as GetUpiPluginProfileManagementPayloadQuery.Data).upiPluginAction))
                        }
                        // Errors are rewrapped into the caller's Status type with the same
                        // throwable. Any response that is not Complete, Error or Loading matches
                        // no branch and is dropped.
                        response is Response.Error -> responseListener.onEvent(Response.Error(response.throwable))
                        response == Response.Loading ->
                            responseListener.onEvent(Response.Loading)
                    }
                }
            }
            // The customer and keys come from decoding base64Request, and the raw request and its
            // checksum are relayed as well.
            GraphQLRequest.relayProfileManagement(
                    customer,
                    accountKey,
                    merchantKey,
                    base64Request,
                    checksum,
                    responseListener = listener)

        } else {
            responseListener.onEvent(Response.Error(ErrorResult("FE005", "Upi Direct is not initiated")))
        }
    }
}
