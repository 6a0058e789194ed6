package common

import com.app.dream11.core.factory.ServiceFactory
import com.app.dream11.core.service.graphql.api.MeQuery
import io.reactivex.Observable
import o.AppConfigStore
import o.graphQlApi

/** The login feature: whether the user is still in the onboarding journey, and the login config. */
open class LoginFeature(private val configStore: AppConfigStore) {
    fun isOnBoardingJourney(): Boolean = configStore.isOnBoardingJourney

    private val services get() = ServiceFactory.getInstance().serviceAccessor

    /** The signed-in user's profile (Me query), e.g. whether the mobile number is verified. */
    fun getDeviceModel(): Observable<MeQuery.Data> = services.httpClient.graphQlApi().getMe()

    /** The login flow variant sent with the login events; empty when the config has none. */
    fun getVariant(): String = services.appService.getString(KEY_LOGIN_VARIANT) ?: ""

    /** The login call-to-action text from the config; empty when unset. */
    fun getLoginText(): String = services.appService.getString(KEY_LOGIN_TEXT) ?: ""

    /**
     * Whether the home screen's bottom tabs (and side drawer) are the React Native ones: on in the
     * remote config and for this user (the user's experiments).
     */
    fun isRNBottomTabsEnabled(): Boolean = services.appService.isEnabled(KEY_RN_BOTTOM_TABS) &&
        services.experimentServices.experimentManager.isEnabled(KEY_RN_BOTTOM_TABS)

    companion object {
        const val KEY_LOGIN_VARIANT = "login_variant"
        const val KEY_LOGIN_TEXT = "login_text"
        const val KEY_RN_BOTTOM_TABS = "is_rn_bottom_tabs_side_drawer_enabled"
    }
}
