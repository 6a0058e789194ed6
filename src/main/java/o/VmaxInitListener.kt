/*
 * Receives the result of VmaxManager initialization and does nothing on either success or failure.
 */
package o

import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.error.VmaxError

class VmaxInitListener internal constructor() : VmaxManager.InitializationStatusListener {
    override fun onSuccess() {

    }

    override fun onFailure(e: VmaxError?) {
    }
}
