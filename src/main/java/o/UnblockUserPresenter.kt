/*
 * Drives the unblock-user bottom sheet: it builds the view model from the sheet's flow state and
 * handles the listener callbacks for cancel, unblock and unblock-and-follow. Each network action
 * runs on the io scheduler and delivers its result on the main thread. It then reports to the
 * optional UnblockCallback with the user id and guid, or with a mapped error. Every user choice
 * posts an ACTION_UNBLOCK view event and logs a ConfirmationPopup event, and only a successful
 * unblock-and-follow also logs an unblock event.
 */
package o

import common.SocialFeature
import common.TaskLauncher.launchBlock
import common.trackSocialEvent
import common.unblockAndFollowUser
import common.unblockUser
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import com.app.dream11.social.model.FollowFollowerAction
import com.app.dream11.social.unblockuser.ui.UnBlockUserBottomSheetFlowState
import io.reactivex.schedulers.Schedulers.io as ioScheduler
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread as mainScheduler

class UnblockUserPresenter(
    val socialFeature: SocialFeature,
    private val callback: UnblockCallback?
) : BasePresenter<Any>(), UnblockUserViewModel.Listener {

    /**
     * Each of these properties re-casts flowState on every read, so flowState must be an
     * UnBlockUserBottomSheetFlowState or the cast throws ClassCastException.
     */
    val userId
        get() = flowState.let { it as UnBlockUserBottomSheetFlowState }.userId
    val guid
        get() = flowState.let { it as UnBlockUserBottomSheetFlowState }.gUid
    // Named apart from BasePresenter's own getSource on the JVM.
    @get:JvmName("getSheetSource")
    val source
        get() = flowState.let { it as UnBlockUserBottomSheetFlowState }.source
    val teamName
        get() = flowState.let { it as UnBlockUserBottomSheetFlowState }.teamName

    override fun initializeVM(): Any = createViewModel()

    fun createViewModel() = UnblockUserViewModel(
        userId,
        guid,
        teamName,
        this
    )

    override fun onCancel() {
        postViewEvent(ViewEvent(ACTION_UNBLOCK, null))
        trackConfirmation("cancel")
    }

    override fun onActionSelected(action: Int) {
        // The subscription is held in compositeDisposable, and both success and failure arrive on
        // the main thread before the callback is touched.
        compositeDisposable.add(
            socialFeature
                .unblockUser(action, guid)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(
                    { onUserUnBlockedSuccess(it) },
                    { onFailure(it) }
                )
        )
        // This is posted right after subscribing rather than on completion, so the view event goes
        // out before the unblock result is known.
        postViewEvent(ViewEvent(ACTION_UNBLOCK, null))
        trackConfirmation("yes")
    }

    override fun onUnblockAndFollow(userGuid: String) {
        // Unlike onActionSelected, this uses the guid passed in together with userId, not the flow
        // state's guid.
        compositeDisposable.add(
            socialFeature
                .unblockAndFollowUser(userGuid, userId)
                .subscribeOn(ioScheduler())
                .observeOn(mainScheduler())
                .subscribe(
                    { onUserUnBlockedAndFollowSuccess(it) },
                    { onFailure(it) }
                )
        )
        postViewEvent(ViewEvent(ACTION_UNBLOCK, null))
        trackConfirmation("UnblockAndFollow")
    }

    /**
     * Reuses the plain-unblock success path, then adds the unblock analytics event that a plain
     * unblock does not send.
     */
    private fun onUserUnBlockedAndFollowSuccess(data: FollowFollowerAction) {
        onUserUnBlockedSuccess(data)
        trackUnblockEvent()
    }

    fun onUserUnBlockedSuccess(data: FollowFollowerAction) {
        callback?.onUserUnBlocked(data.userId)
        // A null guid is forwarded as an empty string, so the callback always receives a non-null
        // value.
        callback?.onGuidReceived(data.guid ?: "")
    }

    fun onFailure(throwable: Throwable) {
        // The raw throwable goes through socialFeature.mapError before reaching the callback, and
        // when there is no callback the error is dropped.
        callback?.onError(socialFeature.mapError(throwable))
    }

    private fun trackUnblockEvent() {
        launchBlock {
            val key = SocialHelper.getEventName(SocialHelper.ConnectionStatus.FOLLOW)
            // A key equal to "UnfollowButtonClicked" is sent as a typed UnblockTrackingEvent; any other
            // key goes out as a NewEvents built on that key.
            if (key.equals("UnfollowButtonClicked", ignoreCase = false)) {
                val event = UnblockTrackingEvent(
                    ConnectionStatusParam(MyConnectionStatus.BLOCK.rawValue),
                    UserIdParam(userId),
                    source = SourceParam(source)
                )
                socialFeature.trackEvent(event)
            } else {
                val event = NewEvents(key)
                    .addProperty(
                        "connectionStatus",
                        MyConnectionStatus.BLOCK.rawValue
                    )
                    .addProperty("source", source)
                    .addProperty("other_user_id", userId)
                socialFeature.trackSocialEvent(event)
            }
        }


    }

    fun trackConfirmation(selection: String) {
        launchBlock {
            // The selection value is the literal passed by each handler: cancel, yes or
            // UnblockAndFollow.
            val event = NewEvents("ConfirmationPopup")
            event.addProperty("other_user_id", userId)
            event.addProperty("selection", selection)
            event.addProperty("source", source)
            event.addProperty("confirmation_type", "unblock_user")

            socialFeature.trackEvent(event)
        }
    }


    companion object {
        /**
         * This is the only view-event code the presenter posts, and all three user choices use it.
         */
        val ACTION_UNBLOCK = 1
    }
}
