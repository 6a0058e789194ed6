/*
 * Forwards any stream failure to the wrapped listener as a Response.Error carrying the original
 * throwable.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.pay_instrument.PaymentSection

class SectionsErrorCallback(
        private val responseListener: ResponseListener<List<PaymentSection>>
) : (Throwable) -> Unit {

    override fun invoke(e: Throwable) {
        responseListener.onEvent(Response.Error(e))
    }

}
