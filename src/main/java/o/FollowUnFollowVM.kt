package o

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.app.dream11.social.SocialHelper

/**
 * The follow button's page model: the connection status it shows, whether the user is followed,
 * the subtitle under it, and the tap, which goes to [listener] with the model itself.
 */
class FollowUnFollowVM(val listener: Listener) : BaseObservable() {
    val statusField = ObservableField<SocialHelper.ConnectionStatus>()

    val followedField = ObservableField<Boolean>()

    val subtitle = ObservableField("")

    fun setSubtitle(text: String) {
        subtitle.set(text)
    }

    /** The button's tap. */
    fun onFollowClicked() {
        listener.onFollowStateChanged(this)
    }

    interface Listener {
        fun onFollowStateChanged(followUnFollowVM: FollowUnFollowVM)
    }
}
