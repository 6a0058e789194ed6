package o

import com.alralin.commons.upi.UpiAppStatus
import core.UpiHelper as UpiIntentManager
import io.reactivex.Observable as ContactsResult

/**
 * Checks the status of one UPI app by name.
 */
object GetUpiAppStatusLambda : (String) -> ContactsResult<out UpiAppStatus> {

    override fun invoke(appName: String): ContactsResult<out UpiAppStatus> {
        return UpiIntentManager.getUpiAppStatus(appName)
    }
}
