/*
 * Wraps net-banking order creation as a no-argument function; the listener takes a String result.
 * The constructor is internal, so only this module can build it.
 */
package o

import com.alralin.nonui.AlraLin
import com.alralin.commons.ResponseListener

/**
 * GetNetBankingList
 */
class CreateNetBankingOrderAction internal constructor(
    private val base64 : String,
    private val checkSum: String,
    private val bankOption: String?,
    private val listener : ResponseListener<String>
) : Function0<Unit> {
    override operator fun invoke() {
        // orEmpty turns a null bank option into an empty string.
        AlraLin.getNetBanking().createOrder(base64, checkSum, bankOption.orEmpty(), listener)
    }
}
