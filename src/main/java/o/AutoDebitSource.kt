package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener
import core.AutoDebitService

/**
 * A wallet's auto-debit (o.WalletSource.PaytmAutoDebit): fetches the debited order's result. It is
 * the handler's AutoDebitService, whose autoDebit runs [fetchOrder].
 */
interface AutoDebitSource : WalletApi, AutoDebitService {
    fun fetchOrder(autoDebitListener: ResponseListener<PaymentResult>)

    override fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>) = fetchOrder(autoDebitListener)

    override fun dispose()
}
