/*
 * Forwards a failure to the listener by wrapping the throwable in Response.Error;
 * UpiAppStatusSuccessCallback covers the success path.
 */
package o

import com.alralin.commons.Response
import com.alralin.commons.ResponseListener
import com.alralin.commons.upi.UpiAppStatus

class UpiAppStatusErrorCallback internal constructor(
    private val responseListener: ResponseListener<List<UpiAppStatus>>
) : (Throwable) -> Unit {

    override fun invoke(throwable: Throwable) {
        responseListener.onEvent(
            Response.Error(throwable)
        )
    }
}
