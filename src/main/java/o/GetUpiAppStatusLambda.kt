/*
 * Looks up the availability status of one UPI app by name through UpiHelper.getUpiAppStatus.
 */
package o

import com.alralin.commons.upi.UpiAppStatus
import core.UpiHelper
import io.reactivex.Observable

object GetUpiAppStatusLambda : (String) -> Observable<out UpiAppStatus> {

    override fun invoke(appName: String): Observable<out UpiAppStatus> {
        return UpiHelper.getUpiAppStatus(appName)
    }
}
