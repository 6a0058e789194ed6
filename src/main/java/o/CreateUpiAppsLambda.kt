/*
 * Builds the observable list of UPI apps for a request by passing the context, the base64 request
 * string and the query's upiIntentApps, which may be null, to UpiHelper.createUpiAppsObservable.
 */
package o

import android.content.Context
import com.alralin.commons.upi.UpiApp
import com.alralin.graphql.api.GetUpiIntentAppListQuery
import core.UpiHelper
import io.reactivex.Observable

class CreateUpiAppsLambda(
    private val context: Context,
    private val base64Request: String
) : (GetUpiIntentAppListQuery.Data) -> Observable<out ArrayList<UpiApp>> {

    override fun invoke(t: GetUpiIntentAppListQuery.Data): Observable<out ArrayList<UpiApp>> {
        return UpiHelper.createUpiAppsObservable(
            context,
            base64Request,
            t.upiIntentApps
        )
    }
}
