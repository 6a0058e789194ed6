/*
 * A stateless singleton that calls terminate on the UPI-direct service when invoked.
 */
package o

import com.alralin.nonui.AlraLin

/**
 * ClearAllTokens
 */
object TerminateUpiDirectAction : Function0<Unit> {
    override operator fun invoke() {
        AlraLin.getUpiDirect().terminate()
    }
}
