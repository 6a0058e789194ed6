package o

import com.app.dream11.core.factory.ServiceFactory

/** The plugin SDK's config graph: one repository over the device's stored values and the app's config. */
class ConfigComponent private constructor(private val repository: ConfigRepository) {
    fun configRepository(): ConfigRepository = repository

    companion object {
        @Volatile
        private var instance: ConfigComponent? = null

        /** Made on first use with the plugin SDK's context (core.Melvofen must be initialised). */
        @JvmStatic
        fun getInstance(): ConfigComponent = instance ?: synchronized(this) {
            instance ?: ConfigComponent(
                ConfigRepository(DeviceModule.Database(core.Melvofen.context()), ConfigServiceProvider()),
            ).also { instance = it }
        }
    }
}

/** What the manager reads: the device's stored values and the app's config switches. */
class ConfigRepository(val database: DeviceModule.Database, val serviceProvider: ConfigServiceProvider)

class ConfigServiceProvider {
    fun config(): AppConfig = AppConfig(ServiceFactory.getInstance().serviceAccessor.appService)
}

/** The app's config switches (AppService). */
class AppConfig(private val appService: AppService) {
    fun isEnabled(key: String): Boolean = appService.isEnabled(key)

    fun getBoolean(key: String, defaultValue: Boolean): Boolean = appService.getBooleanOrDefault(key, defaultValue)

    /** Whether request header values keep only printable ASCII characters. */
    fun shouldRemoveNonAsciiChar(): Boolean = getBoolean("remove_unsafe_char", false)
}
