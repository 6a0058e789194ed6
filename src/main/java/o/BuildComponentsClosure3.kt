/*
 * Decides whether the HyperServices instance needs initiating and, if so, starts it. When it is
 * neither initialised nor marked as initialising in UpiPaymentManager, it asks
 * GraphQLRequest.relayAvailability for an initiate payload. That customer is known only by its
 * merchant id. The result goes to HyperServices.initiate with UpiPaymentManager as callback. The
 * shared UpiPaymentManager.initializing flag is set on Loading and cleared on Error, which keeps a
 * second initiate from starting while one is underway.
 */
package o

import com.apollographql.apollo.api.Input
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.graphql.api.GetUpiPluginInitiatePayloadQuery
import com.alralin.graphql.type.Customer
import `in`.dortarix.services.HyperServices

class BuildComponentsClosure3(private val merchantCustomerId: String,
                      private val accountKey: String,
                      private val merchantKey: String,
                      private val responseListener: ResponseListener<Boolean>) : Function1<HyperServices, Unit> {
    override fun invoke(dortarixHyperServices: HyperServices) {
        val isAvailable = dortarixHyperServices.isInitialised()
        when {
            // For example, a first call with the flag false sends the request. A second call after
            // Loading has set the flag goes to the else branch and reports Complete(true) through
            // linkListener instead of requesting again.
            !isAvailable && !UpiPaymentManager.initializing -> {
                // Phone, email and meta are left absent here, unlike the other flows, which fill
                // them from the decoded auth model.
                val customer = Customer(merchantCustomerId,
                        Input.absent(),
                        Input.absent(), Input.absent())
                val listener = object : ResponseListener<GetUpiPluginInitiatePayloadQuery.Data> {
                    override fun onEvent(response: Response<GetUpiPluginInitiatePayloadQuery.Data>) {
                        when {
                            response is Response.Complete -> {
                                GATracker.logger.log("dortarix_initiate", mapOf("requestId" to (response.data as GetUpiPluginInitiatePayloadQuery.Data).upiPluginAction.requestId))
                                // The payload map gets merchantLoader set to true before initiate;
                                // UpiPaymentManager receives the initiate callbacks.
                                dortarixHyperServices.initiate(toPayloadMap((response.data as GetUpiPluginInitiatePayloadQuery.Data).upiPluginAction).put("merchantLoader", true), UpiPaymentManager)
                            }
                            response is Response.Error -> {
                                UpiPaymentManager.initializing = false
                                // Clearing the flag and emptying every queued request lets a later
                                // call retry initiation. A null queue is skipped by the safe call.
                                UpiPaymentManager.pendingRequests?.removeAll { true }
                                // Only the error path reports to responseListener; success is
                                // reported later through UpiPaymentManager.
                                responseListener.onEvent(Response.Error(response.throwable))
                            }
                            response == Response.Loading -> {
                                UpiPaymentManager.initializing = true
                                responseListener.onEvent(Response.Loading)
                            }
                        }
                    }
                }
                GraphQLRequest.relayAvailability(
                        accountKey = accountKey,
                        merchantKey = merchantKey,
                        customer = customer,
                        responseListener = listener)
            }
            else -> {
                // Already initialised or initialisation in progress: report success to the stored callback
                UpiPaymentManager.linkListener?.onEvent(Response.Complete(true))
            }
        }
    }
}
