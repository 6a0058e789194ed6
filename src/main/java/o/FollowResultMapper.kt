/*
 * Wraps a follow response's message and status in a ResultHolder, emitted as a one-item
 * Observable.
 */
package o

import io.reactivex.Observable
import com.app.dream11.core.service.graphql.api.Social.FollowMutation

object FollowResultMapper : Function1<ApiResponse<FollowMutation.Data>, Observable<out ResultHolder>> {

  override fun invoke(dataResponse: ApiResponse<FollowMutation.Data>): Observable<out ResultHolder> {
    val triggerGuid = ResultHolder()
    // Missing data or follow leaves both fields null instead of throwing.
    triggerGuid.message = dataResponse.data?.follow?.responseMessage
    triggerGuid.status = dataResponse.data?.follow?.status
    return Observable.just(triggerGuid)
  }
}
