/*
 * Re-initiates the HyperServices plugin when its session has to be restarted. invoke marks
 * UpiPaymentManager as initializing and asks relayAvailability for a new initiate payload for the
 * request's customer. On success it passes that payload to initiate, with UpiPaymentManager as the
 * callback. Unlike BuildComponentsClosure6, it does not check isInitialised first.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.type.Customer
import com.apollographql.apollo.api.Input
import `in`.dortarix.services.HyperServices

/**
 * Restarts an expired UPI plugin session: fetches a fresh initiate payload for the request's
 * customer and initiates HyperServices again; the result comes back as "initiate_result".
 */
class BuildComponentsClosure7(private val base64Request: String) : Function1<HyperServices, Unit> {
    override fun invoke(dortarixHyperServices: HyperServices) {
        val authModel = base64Request.asAuthModel()
        val customer = Customer(authModel.customer.id, Input.absent(), Input.absent(), Input.absent())
        // This flag is set before the request goes out. Only an Error answer sets it back to false
        // here; a Complete answer leaves it true for the initiate call, and any other response
        // leaves it unchanged.
        UpiPaymentManager.initializing = true
        GraphQLRequest.relayAvailability(
                accountKey = authModel.accountKey,
                merchantKey = authModel.merchantKey,
                customer = customer,
                responseListener = object : com.alralin.commons.ResponseListener<com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery.Data> {
                    override fun onEvent(response: com.alralin.commons.Response<out com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery.Data>) {
                        when (response) {
                            is com.alralin.commons.Response.Complete -> {
                                GATracker.logger.log("dortarix_restart_session", mapOf("requestId" to response.data.upiPluginAction.requestId))
                                dortarixHyperServices.initiate(toPayloadMap(response.data.upiPluginAction), UpiPaymentManager)
                            }
                            is com.alralin.commons.Response.Error -> UpiPaymentManager.initializing = false
                            else -> {}
                        }
                    }
                })
    }
}
