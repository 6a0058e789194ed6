package o

import com.app.dream11.dream11.DreamApplication

/**
 * The application-wide component of the home screen: its key-value storage and the fragment
 * lifecycle events. Built once, on first use, from the running application.
 */
class AppComponent private constructor(private val storage: Storage) {
    private val fragmentEvents = FragmentEvents()

    fun storage(): Storage = storage

    fun onXdkEvent(): FragmentEvents = fragmentEvents

    companion object {
        const val STORAGE_NAME = "home_storage"

        @Volatile private var instance: AppComponent? = null

        @JvmStatic
        fun get(): AppComponent = instance ?: synchronized(this) {
            instance ?: AppComponent(PrefsStorage(DreamApplication.getInstance(), STORAGE_NAME)).also { instance = it }
        }
    }
}
