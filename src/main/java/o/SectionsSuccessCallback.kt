/*
 * Delivers the finished section list, unchanged, to the wrapped listener as a Response.Complete,
 * the success counterpart of SectionsErrorCallback.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.pay_instrument.PaymentSection

class SectionsSuccessCallback(
        private val responseListener: ResponseListener<List<PaymentSection>>
) : (List<PaymentSection>) -> Unit {

    override fun invoke(list: List<PaymentSection>) {
        responseListener.onEvent(Response.Complete(list))
    }

}
