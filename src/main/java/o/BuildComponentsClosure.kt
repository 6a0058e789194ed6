/*
 * Runs once a HyperServices instance is available. If it is initialised, it decodes the base64
 * request into an auth model, builds a GraphQL Customer from it, and asks
 * GraphQLRequest.relaySessionToken for a session-token payload. An inner listener turns the
 * query's Complete result into a process call on that same HyperServices instance with the given
 * activity. Error and Loading go to the caller's UserAccountResponse listener. When the instance
 * is not initialised, no request is made and the caller gets an FE005 error at once.
 */
package o

import androidx.fragment.app.FragmentActivity
import com.apollographql.apollo.api.Input
import com.alralin.commons.ErrorResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.asAuthModel
import com.alralin.commons.upi.UserAccountResponse
import com.alralin.graphql.api.GetUpiPluginGetSessionTokenPayloadQuery
import com.alralin.graphql.type.Customer
import `in`.dortarix.services.HyperServices

class BuildComponentsClosure(private val base64Request: String, 
                          private val checksum: String, 
                          private val responseListener: ResponseListener<UserAccountResponse>, 
                          private val activity: FragmentActivity) : Function1<HyperServices, Unit> {
    override fun invoke(dortarixHyperServices: HyperServices) {
        if (dortarixHyperServices.isInitialised()) {
            val authModel = base64Request.asAuthModel()
            val merchantKey = authModel.merchantKey
            val accountKey = authModel.accountKey
            val email = Input.fromNullable(authModel.customer.email)
            val mobileNo = Input.fromNullable(authModel.customer.phone)
            val customer = Customer(authModel.customer.id,
                    mobileNo, email,
                    Input.fromNullable(authModel.customer.meta))

            val listener = object : ResponseListener<GetUpiPluginGetSessionTokenPayloadQuery.Data> {
                override fun onEvent(response: Response<GetUpiPluginGetSessionTokenPayloadQuery.Data>) {
                    when {
                        response is Response.Complete -> {
                            // The Complete branch never calls responseListener, so the caller's
                            // result has to come out of the process flow. The requestId is logged
                            // before processing starts.
                            GATracker.logger.log("dortarix_get_session_token", mapOf("requestId" to (response.data as GetUpiPluginGetSessionTokenPayloadQuery.Data).upiPluginAction.requestId))
                            dortarixHyperServices.process(activity, toPayload((response.data as GetUpiPluginGetSessionTokenPayloadQuery.Data).upiPluginAction))
                        }
                        // The error is rewrapped because the two listener types differ, but the
                        // throwable is passed through unchanged.
                        response is Response.Error ->
                            responseListener.onEvent(Response.Error(response.throwable))
                        response == Response.Loading ->
                            responseListener.onEvent(Response.Loading)
                    }
                }

            }
            GraphQLRequest.relaySessionToken(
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
