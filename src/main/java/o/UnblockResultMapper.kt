package o

import io.reactivex.Observable as ContactsResult
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockMutation

object UnblockResultMapper : Function1<UnblockMutation.Data, ContactsResult<out ResultHolder>> {

    override fun invoke(dataResponse: UnblockMutation.Data): ContactsResult<out ResultHolder> {
        val triggerGuid = ResultHolder()
        // A missing unblock leaves both message and status null rather than failing.
        triggerGuid.message = dataResponse.unblock?.message
        triggerGuid.status = dataResponse.unblock?.status
        return ContactsResult.just(triggerGuid)
    }
}
