package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.dream11.AppConstants
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.ErrorModel
import com.app.dream11.model.NewEvents
import com.app.dream11.social.SocialHelper
import io.reactivex.Observable
import o.ConnectionResult
import o.Device
import o.GraphQLApi
import o.ServiceProvider
import o.apiServices

/*
 * The follow calls of the social feature (used by the follow button, o.FollowUnFollowPresenter):
 * follow or unfollow on the app's GraphQL API, and the button's events.
 */

private val followApi: GraphQLApi
    get() {
        val factory = ServiceFactory.getInstance()
        val device = factory.device as? Device
            ?: Device(DataHolderFactory.getInstance().provider.device.context)
        return ServiceProvider(factory.serviceAccessor, device).apiServices.chatService
    }

private fun followError(code: String, message: String?): ErrorModel =
    ErrorModel(code, "", message ?: "").apply { error.msgCode = code }

/**
 * Moves the connection with the user [userGuid] on from [status]: a followed user (FOLLOWING or
 * BOTH) is unfollowed, anyone else followed. A server error fails with the follow or unfollow
 * error code.
 */
fun SocialFeature.followUser(status: SocialHelper.ConnectionStatus, userGuid: String): Observable<ConnectionResult> =
    if (status == SocialHelper.ConnectionStatus.FOLLOWING || status == SocialHelper.ConnectionStatus.BOTH) {
        followApi.unfollow(userGuid).map { response ->
            response.data()?.unFollow?.let { ConnectionResult(it.status, it.responseMessage) }
                ?: throw followError(AppConstants.UNFOLLOW_ERROR_CODE, response.errors()?.firstOrNull()?.message())
        }
    } else {
        followApi.follow(userGuid).map { response ->
            response.data()?.follow?.let { ConnectionResult(it.status, it.responseMessage) }
                ?: throw followError(AppConstants.FOLLOW_ERROR_CODE, response.errors()?.firstOrNull()?.message())
        }
    }

/** The follow button's untyped events go out like the feature's other events. */
fun SocialFeature.sendEvent(event: NewEvents) = trackEvent(event)

/**
 * Records the answer given in the unfollow confirmation ([selection]: "Yes, Unfollow" or "No") for
 * the user [otherUserId] with connection [status], on the screen [source].
 */
fun SocialFeature.showConfirmDialog(selection: String, source: String?, otherUserId: Long?, status: String?) =
    trackEvent(
        NewEvents("UnfollowConfirmationClicked")
            .addProperty("selection", selection)
            .addProperty("source", source)
            .addProperty("other_user_id", otherUserId)
            .addProperty("connectionStatus", status)
    )
