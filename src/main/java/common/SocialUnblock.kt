package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.model.DataHolderFactory
import com.app.dream11.model.NewEvents
import com.app.dream11.social.model.FollowFollowerAction
import io.reactivex.Observable
import o.Device
import o.GraphQLApi
import o.ServiceProvider
import o.SocialRepository
import o.apiServices

/*
 * The unblock calls of the social feature (used by the unblock-user sheet): each goes to the app's
 * GraphQL API and keeps the synced contacts' connection status in step with the server's answer,
 * as blockUser does.
 */

private val socialApi: GraphQLApi
    get() {
        val factory = ServiceFactory.getInstance()
        val device = factory.device as? Device
            ?: Device(DataHolderFactory.getInstance().provider.device.context)
        return ServiceProvider(factory.serviceAccessor, device).apiServices.chatService
    }

/** Unblocks the user with numeric id [userId]; the status the server returns is stored for [userGuid]. */
fun SocialFeature.unblockUser(userId: Int, userGuid: String): Observable<FollowFollowerAction> =
    socialApi.unblock(userId).map { data ->
        data.unblock?.status?.let { SocialRepository().updateConnectionStatus(it, userGuid) }
        FollowFollowerAction(userId, userGuid, data.unblock?.status, data.unblock?.message)
    }

/** Unblocks and follows the user [userGuid] (numeric id [userId]); the new status is stored for them. */
fun SocialFeature.unblockAndFollowUser(userGuid: String, userId: Int): Observable<FollowFollowerAction> =
    socialApi.unblockAndFollow(userGuid).map { data ->
        SocialRepository().updateConnectionStatus(data.unblockAndFollow.status, userGuid)
        FollowFollowerAction(userId, userGuid, data.unblockAndFollow.status, data.unblockAndFollow.responseMessage)
    }

/** Social screens' events go out like the feature's other events. */
fun SocialFeature.trackSocialEvent(event: NewEvents) = trackEvent(event)
