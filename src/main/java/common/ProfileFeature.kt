package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.UserTypeQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.model.FeatureUpdate
import io.reactivex.Observable
import o.GraphQLApi
import o.apiServices

/**
 * The profile feature. The user's affinity (sports, teams, players they follow) is loaded by the
 * loader the app's services set; the last answer is kept.
 */
open class ProfileFeature {
    fun interface AffinityLoader {
        fun load(forceRefresh: Boolean): Map<String, Any?>?
    }

    /** One request for the user's affinity; [fetch] runs it in the background. */
    inner class UserAffinityRequest(private val forceRefresh: Boolean) {
        fun fetch() {
            if (!forceRefresh && userAffinity != null) return
            val loader = affinityLoader ?: return
            execute { userAffinity = loader.load(forceRefresh) }
        }
    }

    @Volatile
    var affinityLoader: AffinityLoader? = null

    @Volatile
    var userAffinity: Map<String, Any?>? = null
        private set

    fun getUserAffinity(forceRefresh: Boolean): UserAffinityRequest = UserAffinityRequest(forceRefresh)

    /** The app's GraphQL API on the core services' HTTP client. */
    private val profileApi: GraphQLApi
        get() = ServiceFactory.getInstance().provider.apiServices.chatService

    /** Feature updates posted by any feature (e.g. a DM request sent from the request form). */
    fun subscribeFeatureUpdate(): Observable<FeatureUpdate> =
        AppComponent.getInstance().signupData.observeFeatureUpdates()

    /** The type of the user with numeric id [userId]. */
    fun getUserType(userId: Int): Observable<UserTypeQuery.Data> = profileApi.getUserType(userId)

    /** Unblocks and follows the user [userGuid]. */
    fun unblockAndFollow(userGuid: String): Observable<UnblockAndFollowMutation.Data> =
        profileApi.unblockAndFollow(userGuid)
}
