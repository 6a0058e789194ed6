package o

import android.content.Context
import android.content.SharedPreferences

/** The app's onboarding flags, kept in memory and (when saved) in the app preferences. */
class AppConfigStore(context: Context?) {
    private val prefs: SharedPreferences? = context?.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @Volatile
    var isOnBoarding: Boolean = prefs?.getBoolean(KEY_ON_BOARDING, false) ?: false
        private set

    @Volatile
    var isOnBoardingJourney: Boolean = false
        private set

    fun setIsOnBoarding(onBoarding: Boolean) {
        isOnBoarding = onBoarding
    }

    fun setIsOnBoardingJourney(onBoardingJourney: Boolean) {
        isOnBoardingJourney = onBoardingJourney
    }

    /** Saves the onboarding flag so a new process starts with it. */
    fun saveOnBoardingFlag(onBoarding: Boolean) {
        prefs?.edit()?.putBoolean(KEY_ON_BOARDING, onBoarding)?.apply()
    }

    fun getSavedOnBoardingFlag(): Boolean = prefs?.getBoolean(KEY_ON_BOARDING, false) ?: false

    companion object {
        const val PREFS = "app_config_store"
        const val KEY_ON_BOARDING = "is_on_boarding"
    }
}
