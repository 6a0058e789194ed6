/*
 * Presenter for a follow/unfollow control that keeps a bound ProfileData's connection status and
 * the FollowUnFollowVM status field in step. A state change from the view model either posts a
 * view event or calls socialFeature.followUser on the IO scheduler and handles the result on the
 * main thread. Each result writes the new status into the profile and the field, then sends
 * analytics inside launchBlock. Most steps use safe calls on profileData, so until bind is called
 * they do nothing, and pageVM is cast to the view model that initializeVM builds.
 */
package o

import common.SocialFeature
import common.TaskLauncher.launchBlock
import com.app.dream11.chat.CustomViewBasePresenter
import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import io.reactivex.schedulers.Schedulers

class FollowUnFollowPresenter(val socialFeature: SocialFeature) :
    CustomViewBasePresenter<Any>(), FollowUnFollowVM.Listener {
    /**
     * Set only through bind, and every read uses safe calls, so an unbound presenter quietly skips
     * profile-dependent work.
     */
    var profileData: ProfileData? = null
        private set

    val listener: FollowStatusListener = object : FollowStatusListener {
        override fun onStatusChanged(status: MyConnectionStatus?) {
            profileData?.feedback()
            // The raw status is mapped through SocialHelper before updateStatus stores it in both
            // the profile and the view field.
            updateStatus(SocialHelper.getUserConnectionStatus(status))
        }

        override fun onMessage(message: String) {
            profileData?.feedback()?.showMessage(message)
        }

        // Errors reach the user only when a profile is bound, because feedback is reached through
        // profileData.
        override fun onError(error: ErrorModel) {
            profileData?.feedback()?.showError(error)
        }
    }


    /**
     * The object returned here is what every later pageVM cast expects to be a FollowUnFollowVM.
     */
    override fun initializeVM(): Any {
        return createVM()
    }

    fun createVM(): FollowUnFollowVM {
        return FollowUnFollowVM(this)
    }

    fun fetchStatus() {
        // The current status is shown first, before the request finishes, and the request falls
        // back to UNKNOWN and an empty text when nothing is bound.
        applyStatus(profileData?.connection()?.status)
        socialFeature.followUser(
            profileData?.connection()?.status ?: SocialHelper.ConnectionStatus.UNKNOWN,
            profileData?.connection()?.statusText ?: ""
        ).subscribeOn(Schedulers.io())
            .observeOn(`SplashScreenViewProvider$ViewImpl`.mainThread())
            .subscribe({
                // On success the server result replaces the shown status and a successful action
                // is tracked.
                handleStatusUpdate(it)
            }, { e ->
                if (!isKnownError(e)) {
                    handleError(e)
                } else {
                    profileData?.let { updateStatus(it.connection().status) }
                }
                profileData?.feedback()?.showError(socialFeature.mapError(e))
            })
    }


    /**
     * Stores the mapped status first, so trackAction reads the new value when it builds the event.
     */
    fun handleStatusUpdate(status: ConnectionResult?) {
        updateStatus(SocialHelper.getUserConnectionStatus(status?.status))
        profileData?.feedback()?.run {
            status?.status
        }
        trackAction(true, null)
    }

    /**
     * Tracks a failure with the exception message, then resets the field to the stored status,
     * which replaces the value applyStatus showed.
     */
    fun handleError(e: Throwable?) {
        trackAction(false, e?.message)
        refreshStatusField()
    }

    fun applyStatus(status: SocialHelper.ConnectionStatus?) {
        // A null status leaves the field unchanged, and any other value is normalized before it is
        // shown.
        status?.run {
            (pageVM as FollowUnFollowVM?)?.statusField?.set(SocialHelper.normalize(status))
        }
    }

    private fun updateStatus(status: SocialHelper.ConnectionStatus) {
        // The profile is written before the field, so status reads in later tracking code see the
        // same value.
        profileData?.also {
            it.connection()?.status = status
        }
        (pageVM as FollowUnFollowVM?)?.statusField?.set(status)
    }

    /**
     * Copies the stored status to the field as is, so it may set null.
     */
    fun refreshStatusField() {
        (pageVM as FollowUnFollowVM?)?.statusField?.set(profileData?.connection()?.status)
    }

    /**
     * Inside launchBlock the event name comes from the normalized status. "FollowButtonClient"
     * gets a typed event with -1 or empty-string defaults for missing data, and other names get a
     * generic event that carries the raw nullable values and the success flag as a boolean.
     */
    private fun trackAction(success: Boolean, error: String?) {
        launchBlock {
            val status = SocialHelper.normalize(profileData?.connection()?.status)
            val ev = SocialHelper.getEventName(status)
            if (ev.equals("FollowButtonClient")) {
                socialFeature.trackEvent(
                    FollowTrackEvent(StatusParam(status.name),
                        ErrorParam(error ?: ""),
                        OtherUserIdParam(profileData?.otherUserId()?.toLong() ?: -1),
                        OtherUserTypeParam(profileData?.userType()?.rawValue ?: ""),
                        SlotParam(profileData?.slotPosition()?.toInt() ?: -1),
                        SourceParam(profileData?.source() ?: ""),
                        SuccessParam(success.toString()),
                        profileData?.otherUserId()?.run { OtherUserIdIterator(this.toString()) }
                    )
                )
            } else {
                socialFeature.sendEvent(
                    NewEvents(ev).addProperty(
                        "connectionStatus", status
                    ).addProperty(
                        "source", profileData?.source()
                    ).addProperty(
                        "slotPosition",
                        profileData?.slotPosition()
                    ).addProperty(
                        "other_user_id", profileData?.otherUserId()
                    ).addProperty(
                        "other_user_type", profileData?.userType()?.rawValue
                    ).addProperty(
                        "status", success
                    )
                )
            }
        }
    }

    /**
     * onFollowStateChanged calls this before fetchStatus, so the click event uses the status
     * stored before the change is requested.
     */
    private fun trackStatusEvent() {
        launchBlock {
            val ev = SocialHelper.getClickEventName(profileData?.connection()?.status)
            if (ev.equals("UnfollowButtonClicked")) {
                socialFeature.trackEvent(
                    UnfollowTrackEvent(
                        StatusParam(profileData?.connection()?.status?.name ?: ""),
                        OtherUserIdParam(profileData?.otherUserId()?.toLong() ?: -1),
                        OtherUserTypeParam(profileData?.userType()?.rawValue ?: ""),
                        SlotParam(profileData?.slotPosition()?.toInt() ?: -1),
                        SourceParam(profileData?.source() ?: "")
                    )
                )
            } else if (ev.equals("UnblockClicked")) {
                // The unblock event is sent from a second launchBlock started within the first
                // one.
                launchBlock {
                    socialFeature.trackEvent(
                        UnblockTrackEvent(
                            StatusParam(profileData?.connection()?.status?.name ?: ""),
                            OtherUserIdParam(profileData?.otherUserId()?.toLong() ?: -1),
                            SlotParam(profileData?.slotPosition()?.toInt() ?: -1),
                            SourceParam(profileData?.source() ?: ""),
                        )
                    )
                }
            } else {
                // Names other than the two typed events fall back to a generic event with no
                // success property.
                socialFeature.sendEvent(
                    NewEvents(ev)
                        .addProperty(
                            "connectionStatus",
                            profileData?.connection()?.status
                        )
                        .addProperty("source", profileData?.source())
                        .addProperty(
                            "slotPosition",
                            profileData?.slotPosition()
                        )
                        .addProperty(
                            "other_user_id",
                            profileData?.otherUserId()
                        )
                        .addProperty(
                            "other_user_type",
                            profileData?.userType()?.rawValue
                        )
                )
            }
        }
    }


    /**
     * The flag only selects the confirm label, "Yes, Unfollow" or "No", and the other arguments
     * are null when no profile is bound.
     */
    fun showUnfollowDialog(unfollow: Boolean) {
        launchBlock {
            socialFeature.showConfirmDialog(
                if (unfollow) "Yes, Unfollow" else "No",
                profileData?.source(),
                profileData?.otherUserId()?.toLong(),
                profileData?.connection()?.status?.name
            )
        }
    }


    /**
     * Stores the profile, then fills the followed flag, the status and the subtitle, which becomes
     * empty when displayName is null.
     */
    fun bind(data: ProfileData) {
        profileData = data
        (pageVM as FollowUnFollowVM?)?.followedField?.set(data.isFollowed())
        (pageVM as FollowUnFollowVM?)?.statusField?.set(data.connection().status)
        (pageVM as FollowUnFollowVM?)?.setSubtitle(data.displayName() ?: "")
    }

    /**
     * For example, if the field reads FOLLOWING or BOTH, ViewEvent(1) is posted with no request,
     * BLOCK gives 3 and BLOCKED_BY gives 4, and any other status calls fetchStatus.
     */
    override fun onFollowStateChanged(followUnFollowVM: FollowUnFollowVM) {
        trackStatusEvent()
        val newStatus = followUnFollowVM.statusField.get()
        if (isFollowing(newStatus))
            postViewEvent(
                ViewEvent(
                    1, null
                )
            )
        else if (newStatus == SocialHelper.ConnectionStatus.BLOCK) {
            postViewEvent(ViewEvent(3, null))
        } else if (newStatus == SocialHelper.ConnectionStatus.BLOCKED_BY) {
            postViewEvent(ViewEvent(4, null))
        } else
            fetchStatus()
    }

    companion object {
        /**
         * Only an ErrorModel whose msgCode matches either the follow or the unfollow code counts
         * as known, and every other throwable does not.
         */
        private fun isKnownError(e: Throwable): Boolean {
            return e is ErrorModel &&
                    (e.error.msgCode == AppConstants.FOLLOW_ERROR_CODE ||
                            e.error.msgCode == AppConstants.UNFOLLOW_ERROR_CODE)
        }

        /**
         * True only for FOLLOWING or BOTH, so a null status counts as not following.
         */
        @JvmStatic
        fun isFollowing(status: SocialHelper.ConnectionStatus?): Boolean {
            return status == SocialHelper.ConnectionStatus.FOLLOWING ||
                    status == SocialHelper.ConnectionStatus.BOTH
        }
    }

}
