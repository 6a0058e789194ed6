package o

import android.content.Context
import android.content.SharedPreferences
import com.app.dream11.core.device.store.database.EventUserParams
import com.app.dream11.integration.EventTracker
import com.app.dream11.model.IAppDataProvider
import com.app.dream11.model.NewEvents
import com.google.gson.Gson
import common.AppComponent
import common.DeviceInfo
import io.reactivex.Observable
import retrofit2.Call

/**
 * Base of the repositories: the app data and services they are built from, the signed-in user's
 * stored values (tokens, ids, user properties) and event tracking.
 */
abstract class BaseRepository(
    protected val dataProvider: IAppDataProvider,
    protected val serviceProvider: ServiceProvider
) : TokenRefresher {
    protected val database: Database by lazy { Database(UserStorage(dataProvider.device)) }

    /** The signed-in user's id; "" when nobody is signed in. */
    val userId: String
        get() = database.storage.userId()

    /** The user properties last stored as a blob; null when none are stored or they don't parse. */
    protected val userPropertyBlob: EventUserParams?
        get() {
            val blob = database.storage.getString(UserStorage.USER_PROPERTY_BLOB, "")
            if (blob.isEmpty()) return null
            return try {
                Gson().fromJson(blob, EventUserParams::class.java)
            } catch (e: Exception) {
                common.ErrorLogger.logException(e)
                null
            }
        }

    fun isUserLoggedIn(): Boolean = database.storage.readString(UserStorage.ACCESS_TOKEN).isNotEmpty()

    /** Localised texts are on unless the server config turns them off. */
    fun isLocalisationEnabled(): Boolean =
        !serviceProvider.appService.getConfigStore().getBoolean("is_localisation_disabled")

    fun logEvent(eventName: String, params: Map<String, Any>) {
        AppComponent.getInstance().appFeature.trackEvent(eventName, params)
    }

    override fun trackEvent(event: NewEvents) {
        AppComponent.getInstance().appFeature.trackEvent(event.eventName, event.propertiesMap)
    }

    /** The app's tracker forwards to every destination, so the list only documents the intent. */
    override fun trackEvent(event: NewEvents, vararg trackers: EventTracker) = trackEvent(event)

    /** Runs [block] once on the background scheduler. */
    fun runInBackground(block: () -> Unit) = executeTask(block)

    fun <T : Any> asObservable(call: Call<T>): Observable<T> = call.toObservable()

    /** The stores a repository reads and writes. */
    class Database(val storage: UserStorage)

    /** The signed-in user's values in the device preferences. */
    class UserStorage(device: DeviceInfo) {
        private val prefs: SharedPreferences =
            device.context.getSharedPreferences(DeviceInfo.PREFERENCES_NAME, Context.MODE_PRIVATE)

        /** "" when the key is absent. */
        fun readString(key: String): String = getString(key, "")

        fun getString(key: String, defaultValue: String): String = prefs.getString(key, defaultValue) ?: defaultValue

        fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

        fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

        fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

        fun userId(): String = readString(USER_ID)

        fun deviceId(): String = readString(DEVICE_ID)

        fun setUserPropertiesJson(json: String) = putString(USER_PROPERTIES_JSON, json)

        fun userPropertiesJson(): String? = prefs.getString(USER_PROPERTIES_JSON, null)

        /** Wipes every stored value of the user (sign-out). */
        fun clear() = prefs.edit().clear().apply()

        companion object {
            const val ACCESS_TOKEN = "access_token"
            const val USER_ID = "user_id"
            const val DEVICE_ID = "device_id"
            const val USER_PROPERTIES_JSON = "user_properties_json"
            const val USER_PROPERTY_BLOB = "user_property_blob"
        }
    }
}
