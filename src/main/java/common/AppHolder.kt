package common

import android.content.Context
import com.app.dream11.dream11.BaseActivity
import com.app.dream11.dream11.DreamApplication
import o.AppService
import o.SessionState

/**
 * The app-wide state contest screens read: the ad configuration, the session and the signed-in
 * user. One holder per process.
 */
class AppHolder private constructor() {

    private val sessionInfo = SessionInfo()
    private val adConfig = AdConfig(sessionInfo)
    private val userTask = UserTask()

    fun adConfig(): AdConfig = adConfig

    fun sessionInfo(): SessionInfo = sessionInfo

    fun userTask(): UserTask = userTask

    /** Ad settings for contest screens, from the server config kept on the device (missing flags read off). */
    class AdConfig internal constructor(private val session: SessionInfo) {

        /** Set while a watch-live stream is playing. */
        var isWatchLivePlaying: Boolean = false

        val freeContestSsaiEnabled: Boolean get() = flag("free_contest_ssai_enabled")
        val freeContestAdUiEnabled: Boolean get() = flag("free_contest_ad_ui_enabled")
        val paidContestSsaiEnabled: Boolean get() = flag("paid_contest_ssai_enabled")
        val paidContestAdUiEnabled: Boolean get() = flag("paid_contest_ad_ui_enabled")
        val csaiEnabled: Boolean get() = flag("csai_enabled")

        /** The dynamic-ad-insertion SDK the server chose; empty when none. */
        val daiSdkType: String get() = config().getString("dai_sdk_type", "") ?: ""

        /** The active game's id; empty when no game config is active. */
        val gameId: String get() = AppComponent.getInstance().appFeature.activeGameConfig?.gameId ?: ""

        fun sessionInfo(): SessionInfo = session

        private fun flag(key: String): Boolean = config().getBoolean(key, false)

        private fun config() = DreamApplication.getAppContext()
                .getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE)
    }

    /** The signed-in session: tokens, app version, onboarding and the screen on top. */
    class SessionInfo internal constructor() {

        val accessToken: String
            get() = DreamApplication.getInstance().deviceInfo.storage.preferences.getString(o.BaseRepository.UserStorage.ACCESS_TOKEN, "") ?: ""

        val refreshToken: String get() = SessionState.getRefreshToken() ?: ""

        val appVersionName: String get() = DreamApplication.getInstance().deviceInfo.appVersion

        val isOnBoarding: Boolean get() = AppComponent.getInstance().appConfigStore.isOnBoarding

        /** Whether the game on site [slug] offers the dream team; false for an unknown site. */
        fun isDreamTeamEnabled(slug: String): Boolean =
                AppComponent.getInstance().appFeature.getGameByWlsSlug(slug)?.isDreamTeamEnabled == true

        /** The name the screen on top reports to analytics; null when no screen is up. */
        fun getActiveScreenNameForCLEvents(): String? {
            val activity = DreamApplication.getInstance().activityTracker?.currentActivity ?: return null
            return (activity as? BaseActivity)?.activeScreenName ?: activity.javaClass.simpleName
        }
    }

    companion object {
        @Volatile
        private var instance: AppHolder? = null

        @JvmStatic
        fun getInstance(): AppHolder =
                instance ?: synchronized(this) { instance ?: AppHolder().also { instance = it } }
    }
}
