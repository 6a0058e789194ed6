/*
 * Wraps an unfollow response's message and status in a ResultHolder, emitted as a one-item
 * Observable.
 */
package o

import io.reactivex.Observable
import com.app.dream11.core.service.graphql.api.Social.UnFollowMutation

object UnFollowResultMapper : Function1<ApiResponse<UnFollowMutation.Data>, Observable<out ResultHolder>> {

  override fun invoke(dataResponse: ApiResponse<UnFollowMutation.Data>): Observable<out ResultHolder> {
    val triggerGuid = ResultHolder()
    // Missing data or unFollow leaves both fields null instead of throwing.
    triggerGuid.message = dataResponse.data?.unFollow?.responseMessage
    triggerGuid.status = dataResponse.data?.unFollow?.status
    return Observable.just(triggerGuid)
  }
}
