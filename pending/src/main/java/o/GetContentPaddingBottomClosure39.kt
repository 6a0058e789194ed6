/*
 * Turns a UPI app availability status into the app to launch: an available app is looked up
 * through UpiHelper.getUpiApp for the given activity and app name.
 */
package o

import io.reactivex.Observable
import core.UpiHelper
import android.app.Activity
import com.alralin.commons.ErrorResult
import com.alralin.commons.upi.UpiApp
import com.alralin.commons.upi.UpiAppStatus

class GetContentPaddingBottomClosure39 internal constructor(
    private val activity: Activity,
    private val upiAppName: String?
) : (UpiAppStatus) -> Observable<out UpiApp> {

    override fun invoke(upiAppAvailability: UpiAppStatus): Observable<out UpiApp> {
        return if (upiAppAvailability.isAvailable) {
            UpiHelper.getUpiApp(
                activity, upiAppName
            )
        } else {
            // An unavailable app becomes an error Observable carrying an ErrorResult, so
            // subscribers receive it on their error path rather than as a value.
            Observable.error(
                ErrorResult(
                    "FE007",
                    "Upi App not available"
                )
            )
        }
    }
}
