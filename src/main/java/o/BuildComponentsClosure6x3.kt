/*
 * Listens for the result of the create-UPI-order mutation. On Complete, it logs the requestId,
 * stores the transactionRefNumber in UpiPaymentManager.customerId, and sends the order payload to
 * hyperServices.process in the stored activity. That payload is built with the withLoader and
 * showStatusScreen flags. Loading and Error go to the caller's PaymentResult listener, but
 * Complete does not.
 */
package o

import androidx.fragment.app.FragmentActivity
import com.alralin.commons.PaymentResult
import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.graphql.api.CreateUPIPluginOrderMutation
import `in`.dortarix.services.HyperServices

class BuildComponentsClosure6x3(private val hyperServices: HyperServices,
private val activity: FragmentActivity,
private val withLoader: Boolean,
private val responseListener: ResponseListener<PaymentResult>,
private val showStatusScreen: Boolean) : ResponseListener<CreateUPIPluginOrderMutation.Data> {
    override fun onEvent(response: Response<CreateUPIPluginOrderMutation.Data>) {
        when {
            response is Response.Complete -> {
                GATracker.logger.log("dortarix_pay", mapOf("requestId" to (response.data as CreateUPIPluginOrderMutation.Data).createUPIPluginOrder.requestId))
                // customerId is written before process is called, so it already holds this order's
                // reference when processing starts.
                UpiPaymentManager.customerId = (response.data as CreateUPIPluginOrderMutation.Data).createUPIPluginOrder.transactionRefNumber
                hyperServices.process(activity, (response.data as CreateUPIPluginOrderMutation.Data).createUPIPluginOrder.toPayloadWith(withLoader, showStatusScreen))
            }
            response is Response.Error -> responseListener.onEvent(Response.Error(response.throwable))
            response == Response.Loading -> responseListener.onEvent(Response.Loading)
        }
    }
}
