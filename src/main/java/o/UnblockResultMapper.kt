/*
 * Copies the unblock result's message and status into a ResultHolder, emitted as a one-item
 * Observable.
 */
package o

import io.reactivex.Observable
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation

object UnblockResultMapper : Function1<UnblockMutation.Data, Observable<out ResultHolder>> {

    override fun invoke(dataResponse: UnblockMutation.Data): Observable<out ResultHolder> {
        val triggerGuid = ResultHolder()
        // A null unblock leaves both fields null.
        triggerGuid.message = dataResponse.unblock?.message
        triggerGuid.status = dataResponse.unblock?.status
        return Observable.just(triggerGuid)
    }
}
