package common

import o.AppConfigStore

/** The login feature: whether the user is still in the onboarding journey. */
open class LoginFeature(private val configStore: AppConfigStore) {
    fun isOnBoardingJourney(): Boolean = configStore.isOnBoardingJourney
}
