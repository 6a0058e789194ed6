package core

import com.alralin.commons.PaymentResult
import com.alralin.commons.ResponseListener

/** Debits a linked wallet without a screen; a returned charge page is opened by the implementation. */
interface AutoDebitService {
    fun autoDebit(autoDebitListener: ResponseListener<PaymentResult>)

    /** Cancels the request still in flight. */
    fun dispose()
}
