/*
 * Converts a base64 order request into an auth model with asAuthModel and builds the GraphQL
 * customer and callback inputs from it. It then calls createNetbankingOrder on a lazily created
 * service. The raw base64 request and the checksum are sent alongside the converted fields.
 */
package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input
import io.reactivex.Observable

object NetbankingOrderFactory {
    /**
     * The service is created on the first call and shared by later calls.
     */
    private val gateway by lazy { ApiClient.service() }

    /**
     * Creates a netbanking order from the supplied base64 request, checksum and token
     */
    @JvmStatic
    fun createNetbankingOrder(
        base64Request: String,
        checksum: String,
        token: String
    ): Observable<CreateNetbankingOrderMutation.CreateNetbankingOrder> {

        val orderDetailData = base64Request.asAuthModel()
        // Phone and email may be null and are sent as nullable inputs, while the fourth customer
        // field is left absent.
        val customer = Customer(
            orderDetailData.customer.id,
            Input.fromNullable(orderDetailData.customer.phone),
            Input.fromNullable(orderDetailData.customer.email),
            Input.absent()
        )

        return gateway.createNetbankingOrder(
            customer,
            orderDetailData.orderNumber.orEmpty(),
            token,
            orderDetailData.amount,
            checksum,
            base64Request,
            PaymentCallbackInput(
                Input.optional(orderDetailData.postPaymentUrl?.failure),
                Input.optional(orderDetailData.postPaymentUrl?.success), Input.absent()
            ),
            orderDetailData.accountKey,
            orderDetailData.merchantKey
        )
    }
}
