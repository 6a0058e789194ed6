package common

import android.net.Uri
import com.app.dream11.chat.chatflowstates.GroupChatFlowState
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import io.reactivex.Observable
import shared.UrlFlowStateMapper

/**
 * Deep links for chat windows: turns a link on the app's own site into the flow state of the screen
 * it names (group chat and DM links), any other link into a plain web page.
 */
open class DeepLinkingFeature : DeepLinkFeature() {

    /** The flow state of [url], from its first path segment and its groupId parameter. */
    fun extractSegment(url: String): Observable<FlowState> = Observable.fromCallable {
        val uri = Uri.parse(url)
        val groupId = uri.getQueryParameter(GROUP_ID_PARAM)
        when {
            groupId.isNullOrEmpty() -> UrlFlowStateMapper.getFlowStateForUrl(url, "")
            uri.pathSegments.firstOrNull() == DM_SEGMENT -> OneToOneChatFlowState(groupId, false, SOURCE)
            uri.pathSegments.firstOrNull() in GROUP_SEGMENTS -> GroupChatFlowState(groupId, SOURCE)
            else -> UrlFlowStateMapper.getFlowStateForUrl(url, "")
        }
    }

    fun mapError(throwable: Throwable): ErrorModel =
        throwable as? ErrorModel ?: ErrorModel(throwable.message ?: "")

    companion object {
        private const val GROUP_ID_PARAM = "groupId"
        private const val DM_SEGMENT = "DM"
        private val GROUP_SEGMENTS = setOf("groups", "chat")
        private const val SOURCE = "deeplink"
    }
}
