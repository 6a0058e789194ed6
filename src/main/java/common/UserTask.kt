package common

import com.app.dream11.dream11.DreamApplication
import o.SessionState

/** The signed-in user as contest screens need them: id, sign-in and onboarding state, device. */
class UserTask {

    /** The signed-in user's id; -1 when nobody is signed in. */
    val userId: Int
        get() = SessionState.getUserId()?.toIntOrNull() ?: -1

    val isUserLoggedIn: Boolean
        get() = !SessionState.getUserId().isNullOrEmpty()

    val deviceInfo: DeviceInfo
        get() = DreamApplication.getInstance().deviceInfo

    /** True while the user is still in the first-run (onboarding) journey. */
    fun onboardingFlag(): Boolean = AppComponent.getInstance().appConfigStore.isOnBoarding
}
