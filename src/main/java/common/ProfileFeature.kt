package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.UserTypeQuery
import com.app.dream11.core.service.graphql.api.privacyscreen.UnblockAndFollowMutation
import com.app.dream11.core.service.graphql.api.profile.UserAffinityQuery
import com.app.dream11.model.FeatureUpdate
import io.reactivex.Observable
import o.GraphQLApi
import o.NoOpErrorHandler
import o.apiServices

/**
 * The profile feature. The user's affinity (the sports they play, and their user type when asked
 * for) is fetched from the backend; the last answer is kept.
 */
open class ProfileFeature {
    /** One request for the user's affinity; [fetch] runs it in the background. */
    inner class UserAffinityRequest(private val shouldCallUserType: Boolean) {
        fun fetch() {
            profileApi.getUserAffinity(shouldCallUserType).subscribe({ userAffinity = it }, NoOpErrorHandler)
        }
    }

    @Volatile
    var userAffinity: UserAffinityQuery.Data? = null
        private set

    fun getUserAffinity(shouldCallUserType: Boolean): UserAffinityRequest = UserAffinityRequest(shouldCallUserType)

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
