/*
 * Maps a UPI intent app list query result to the statuses of the configured app names by passing
 * both to UpiHelper.findMatchingApps and collecting the matches into a list.
 */
package o

import io.reactivex.Observable
import core.UpiHelper
import com.alralin.commons.upi.UpiAppStatus
import com.alralin.graphql.api.GetUpiIntentAppListQuery

class GetContentPaddingBottomClosure internal constructor(
    private val appNames: List<String>
) : (GetUpiIntentAppListQuery.Data) -> Observable<out List<UpiAppStatus>> {

    override fun invoke(upiApps: GetUpiIntentAppListQuery.Data): Observable<out List<UpiAppStatus>> {
        upiApps.upiIntentApps?.let {
            val upiMatchingApps = UpiHelper.findMatchingApps(
                appNames,
                it
            )?.collectList()
            if (upiMatchingApps != null) {
                return upiMatchingApps
            }
        }
        // Reached when the query has no app list or matching yields null, so subscribers get
        // Observable.createDefault() instead.
        return Observable.createDefault()
    }
}
