package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import com.alralin.commons.wallets.WalletOrderType

/** A wallet handler's automatic order: places an order of this type and reports the payment result. */
interface OrderHandler {
    fun placeOrder(orderType: WalletOrderType, autoOrderListener: ResponseListener<PaymentResult?>)

    /** Cancels the request still in flight. */
    fun dispose()
}
