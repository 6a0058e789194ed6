package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput
import com.apollographql.apollo.api.Input as InputValue
import io.reactivex.Observable as EventStream

object NetbankingOrderFactory {
    /**
     * The gateway is fetched on first use and then cached for the life of this object.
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
    ): EventStream<CreateNetbankingOrderMutation.CreateNetbankingOrder> {

        // The order details are decoded from the same base64 request that is later sent on
        // unchanged.
        val orderDetailData = base64Request.asAuthModel()
        // Phone and email are always sent as present values, even if null. The fourth field is
        // left absent.
        val customer = Customer(
            orderDetailData.customer.id,
            InputValue.fromNullable(orderDetailData.customer.phone),
            InputValue.fromNullable(orderDetailData.customer.email),
            InputValue.absent()
        )

        // A null order number is sent as an empty string. The failure and success callback URLs
        // are omitted when null.
        return gateway.createNetbankingOrder(
            customer,
            orderDetailData.orderNumber.orEmpty(),
            token,
            orderDetailData.amount,
            checksum,
            base64Request,
            PaymentCallbackInput(
                InputValue.optional(orderDetailData.postPaymentUrl?.failure),
                InputValue.optional(orderDetailData.postPaymentUrl?.success), InputValue.absent()
            ),
            orderDetailData.accountKey,
            orderDetailData.merchantKey
        )
    }
}
