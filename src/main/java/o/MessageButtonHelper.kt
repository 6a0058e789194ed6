package o

import android.content.Context
import com.app.dream11.R
import com.app.dream11.chat.chatflowstates.MessageRequestFormFlowstate
import com.app.dream11.chat.chatflowstates.OneToOneChatFlowState
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.FlowState
import com.app.dream11.social.SocialHelper.ConnectionStatus

/**
 * One tap on a user row's "Message" button: the connection with that user, the DM channel between
 * the two (when one exists), who the user is, and where the tap came from.
 */
data class MessageClickParams(
    val connectionStatus: ConnectionStatus,
    val channelUrl: String?,
    val teamName: String?,
    val userId: Int,
    val userGuid: String?,
    val payload: Any?,
    val handler: MessageButtonHelper.MessageButtonClickHandler,
    val context: Context?,
    val screenName: String,
    val source: String,
)

/**
 * Handles the "Message" button on a user row (e.g. the reaction user listing): a blocked user gets
 * a warning, a user with a DM channel opens that chat, anyone else opens the message request form.
 */
class MessageButtonHelper {

    /** What the screen showing the button does for the helper. */
    interface MessageButtonClickHandler {
        fun showWarning(msg: String)

        fun showError(errorModel: ErrorModel)

        fun showProgressBar(show: Boolean)

        fun openDMChat(flowState: FlowState)

        fun openMessageRequestForm(flowState: FlowState)
    }

    /** The tap being handled; cleared by [reset]. */
    private var params: MessageClickParams? = null

    fun onMessageClicked(params: MessageClickParams) {
        this.params = params
        val handler = params.handler
        when {
            params.connectionStatus == ConnectionStatus.BLOCK ->
                params.context?.let { handler.showWarning(it.getString(R.string.you_have_blocked_this_person_to_follow_or_message_them_unblo)) }
            params.connectionStatus == ConnectionStatus.BLOCKED_BY ->
                params.context?.let { handler.showWarning(it.getString(R.string.you_can_t_message_this_person_due_to_their_privacy_settings)) }
            !params.channelUrl.isNullOrBlank() -> handler.openDMChat(
                OneToOneChatFlowState(params.channelUrl, false, params.screenName, null, false, true, "none", "", params.payload)
            )
            else -> handler.openMessageRequestForm(MessageRequestFormFlowstate(params.userId, params.screenName, params.source))
        }
    }

    /** Forgets the last tap, so nothing of one row is carried into the next. */
    fun reset() {
        params = null
    }
}
