package o

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.RemoteConfigFetcher
import io.reactivex.Observable

/**
 * The server's remote configuration as kept in the app config store: values by key (a JSON object
 * read as a map, or plain text) and the status of each config fetch.
 */
class RemoteConfigService(private val appService: AppService) {

    /** The status the app settled on after each config fetch. */
    fun configUpdates(): Observable<String> = RemoteConfigFetcher.observeStatus()

    fun config(): Config = Config(appService.getConfigStore())

    class Config(private val store: AppService.ConfigStore) {
        /** The value under [key] as a map; null when it is missing or not a JSON object. */
        fun getConfigMap(key: String): Map<String, Any?>? {
            val json = store.getString(key) ?: return null
            return try {
                Gson().fromJson<Map<String, Any?>>(json, object : TypeToken<Map<String, Any?>>() {}.type)
            } catch (e: Exception) {
                null
            }
        }

        /** True when the feature [key] is set to [variant] (as its text or as its map's "value"). */
        fun isFeatureEnabled(key: String, variant: String): Boolean =
            store.getString(key) == variant || getConfigMap(key)?.get("value") == variant
    }
}
