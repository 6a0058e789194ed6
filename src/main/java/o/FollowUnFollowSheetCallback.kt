package o

import com.app.dream11.model.ErrorModel
import com.app.dream11.social.SocialHelper

/**
 * What the unblock sheet opened from a follow button reports back to the button's presenter: an
 * unblocked user can be followed again, so the button shows FOLLOW; an error goes to the screen's
 * feedback.
 */
fun FollowUnFollowPresenter.getSheetContext(): UnblockCallback = object : UnblockCallback {
    override fun onUserUnBlocked(userId: Int) {
        profileData?.connection()?.status = SocialHelper.ConnectionStatus.FOLLOW
        refreshStatusField()
    }

    override fun onGuidReceived(guid: String) {
    }

    override fun onError(error: ErrorModel) {
        profileData?.feedback()?.showError(error)
    }
}
