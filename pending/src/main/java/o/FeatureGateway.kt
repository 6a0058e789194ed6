/*
 * Exposes login and profile operations through one object and hands each call to one of two
 * features. Token, user id, login state, init settings and feature update calls go to the login
 * feature. Profile and user affinity queries go to the profile feature. Neither feature is looked
 * up until one of its calls first runs, so constructing a gateway does not touch the application
 * component.
 */
package o

import com.app.dream11.core.service.graphql.api.ProfileLiteQuery
import com.app.dream11.core.service.graphql.api.profile.UserAffinityQuery
import com.app.dream11.model.FeatureUpdate

class FeatureGateway {

  // Features are resolved from the application component on first use.
  private val loginFeatureHolder = lazy(LoginFeatureSupplier)
  private val profileFeatureHolder = lazy(ProfileFeatureSupplier)

  /**
   * Kotlin's default lazy is synchronized, so each supplier runs at most once per gateway, even
   * across threads.
   */
  private fun getLoginFeature() = loginFeatureHolder.value
  private fun getProfileFeature() = profileFeatureHolder.value

  fun setAuthToken(authToken: String) = getLoginFeature().setAuthToken(authToken)

  fun isLoggedIn() = getLoginFeature().isUserLoggedIn()

  fun fetchFeatureUpdates(): DataStream<FeatureUpdate> = getLoginFeature().subscribeFeatureUpdate()

  fun setUserId(userId: String) = getLoginFeature().setUserId(userId)

  fun getUserId(): DataStream<String> = getLoginFeature().getUserId()

  fun fetchProfile(): DataStream<ProfileLiteQuery.Data> = getProfileFeature().fetchLiteMyProfile()

  fun isInitialized() = getLoginFeature().initSettings

  fun fetchUserAffinity(shouldCallUserType: Boolean): DataStream<UserAffinityQuery.Data> =
      getProfileFeature().fetchUserAffinity(shouldCallUserType)
}
