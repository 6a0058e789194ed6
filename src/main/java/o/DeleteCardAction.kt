/*
 * Wraps removal of the card named by token as a no-argument function. The Boolean result reaches
 * the caller only through the listener.
 */
package o

import com.alralin.nonui.AlraLin
import com.alralin.commons.ResponseListener

/**
 * getWalletAuthResult
 */
class DeleteCardAction(
    private val base64: String,
    private val  checkSum: String,
    private val token: String,
    private val listener : ResponseListener<Boolean>
) : Function0<Unit> {
    override operator fun invoke() {
        AlraLin.getCard().delete(base64, checkSum, token, listener)
    }
}
