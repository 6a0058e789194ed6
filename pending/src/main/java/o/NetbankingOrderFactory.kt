package o

import com.alralin.commons.asAuthModel
import com.alralin.graphql.api.CreateNetbankingOrderMutation
import com.alralin.graphql.type.Customer
import com.alralin.graphql.type.PaymentCallbackInput

object NetbankingOrderFactory {
    /**
     * The gateway is fetched on first use and then cached for the life of this object.
     */
    private val gateway by lazy(GatewayFactory)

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
            InputValue.of(orderDetailData.customer.phone),
            InputValue.of(orderDetailData.customer.email),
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
                failure = InputValue.ofNullable(orderDetailData.postPaymentUrl?.failure),
                success = InputValue.ofNullable(orderDetailData.postPaymentUrl?.success)
            ),
            orderDetailData.accountKey,
            orderDetailData.merchantKey
        )
    }
}
