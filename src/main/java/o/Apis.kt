/*
 * Wraps PaymentApi so that the wallet handlers can create Paytm orders and verify transactions
 * using their own argument names, with each call forwarded unchanged. The paymentApi getter
 * constructs a new PaymentCalls around PaymentApi.create() on every access. Each method returns
 * the Observable that PaymentApi gives.
 */
package o

import com.alralin.graphql.api.PaytmOrderMutation
import com.alralin.graphql.api.VerifyAndUpdateTxnMutation
import com.alralin.graphql.type.Customer
import io.reactivex.Observable

/**
 * The payment server as the wallet handlers call it (o.PaytmPaymentHandler): the calls of
 * [PaymentApi] under the argument names the handlers pass.
 */
object Apis {

    val paymentApi: PaymentCalls get() = PaymentCalls(PaymentApi.create())

    class PaymentCalls(private val api: PaymentApi) {

        // The arguments are forwarded positionally in the same order. additioanlParams goes last
        // and may be null.
        fun createPaytmOrder(accKey: String, merchantKey: String, customer: Customer, success: String,
                             failure: String, orderNumber: String, amount: Double, checksum: String,
                             authPayload: String, additioanlParams: List<String>?): Observable<PaytmOrderMutation.Data> =
            api.paytmOrder(accKey, merchantKey, customer, success, failure, orderNumber, amount, checksum,
                authPayload, additioanlParams)

        // The nullable response is forwarded as is, together with the keys and the transaction
        // reference.
        fun verifyAndUpdateTxn(accKey: String, merchantKey: String, transactionRefNumber: String,
                               response: String?): Observable<VerifyAndUpdateTxnMutation.Data> =
            api.verifyAndUpdateTxn(accKey, merchantKey, transactionRefNumber, response)
    }
}
