/*
 * Copies the unblockAndFollow result's message and status into a ResultHolder, emitted as a
 * one-item Observable.
 */
package o

import io.reactivex.Observable
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation

object UnblockAndFollowMapper : Function1<UnblockAndFollowMutation.Data, Observable<out ResultHolder>> {

  override fun invoke(dataResponse: UnblockAndFollowMutation.Data): Observable<out ResultHolder> {
    val triggerGuid = ResultHolder()
    // Reads unblockAndFollow without a safe call, so the data must carry it.
    triggerGuid.message = dataResponse.unblockAndFollow.responseMessage
    triggerGuid.status = dataResponse.unblockAndFollow.status
    return Observable.just(triggerGuid)
  }
}
