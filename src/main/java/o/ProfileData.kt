package o

import com.app.dream11.core.service.graphql.api.type.UserType
import com.app.dream11.model.ErrorModel
import com.app.dream11.social.SocialHelper

/**
 * The user a follow button stands for, as its screen hands it to FollowUnFollowPresenter.bind: the
 * connection with them, their ids and type, where the button sits (screen and slot) and where the
 * screen shows the outcome of a follow.
 */
interface ProfileData {
    fun connection(): Connection

    fun feedback(): Feedback?

    /** The other user's numeric id, as text. */
    fun otherUserId(): String?

    fun userType(): UserType?

    fun slotPosition(): Int?

    fun source(): String?

    fun isFollowed(): Boolean

    fun displayName(): String?

    /**
     * How the signed-in user stands towards the other user. [statusText] is the connection's key on
     * the server, the other user's guid, which the follow and unfollow calls take.
     */
    class Connection(var status: SocialHelper.ConnectionStatus, val statusText: String)

    /** Where the screen shows the outcome of a follow. */
    interface Feedback {
        fun showMessage(message: String)

        fun showError(error: ErrorModel)
    }
}
