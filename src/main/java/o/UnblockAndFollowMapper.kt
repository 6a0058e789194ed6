package o

import io.reactivex.Observable as ContactsResult
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation

object UnblockAndFollowMapper : Function1<UnblockAndFollowMutation.Data, ContactsResult<out ResultHolder>> {

  override fun invoke(dataResponse: UnblockAndFollowMutation.Data): ContactsResult<out ResultHolder> {
    val triggerGuid = ResultHolder()
    // Read without a safe call, so unblockAndFollow must be present in every response.
    triggerGuid.message = dataResponse.unblockAndFollow.responseMessage
    triggerGuid.status = dataResponse.unblockAndFollow.status
    return ContactsResult.just(triggerGuid)
  }
}
