package o

import com.alralin.commons.upi.UpiAppStatus
import core.UpiHelper as UpiIntentManager
import io.reactivex.Observable

/**
 * Checks the status of one UPI app by name.
 */
object GetUpiAppStatusLambda : (String) -> Observable<out UpiAppStatus> {

    override fun invoke(appName: String): Observable<out UpiAppStatus> {
        return UpiIntentManager.getUpiAppStatus(appName)
    }
}
