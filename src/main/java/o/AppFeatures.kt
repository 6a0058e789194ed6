package o

import android.content.Context
import android.content.SharedPreferences

/** The app's server-configured switches, read from the app config store ([AppService.CONFIG_PREFS]). */
class AppFeature(private val configStore: SharedPreferences) {
    /** Whether screens take their layouts from the server-driven (SDUI) components. */
    fun mapFromClass(): Boolean = configStore.getBoolean(SDUI_ENABLED_KEY, false)

    companion object {
        const val SDUI_ENABLED_KEY = "is_sdui_enabled"
    }
}

/** Where the app's features come from: [Source.provider] gives the provider over the app config store. */
object AppFeatures {
    class Provider(private val context: Context) {
        fun feature(): AppFeature =
            AppFeature(context.getSharedPreferences(AppService.CONFIG_PREFS, Context.MODE_PRIVATE))
    }

    object Source {
        fun provider(): Provider = Provider(ApplicationHolder.getApplication())
    }
}
