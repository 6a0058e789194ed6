/*
 * Supplies the feature-flag data source from the injected module provider. For a fetch, it builds
 * a map describing the app and device, wraps that map and the current headers in a request key,
 * and passes the key to the core client. Maps are saved and read as Gson JSON strings in the core
 * client, and longs are saved there directly. Session changes update the api-key and user or guest
 * headers. The sync-time, flag, logging and cache accessors cast the network config to
 * FeatureFlagNetworkConfig, so any other config type throws ClassCastException.
 */
package o

import com.dream.sports.pluggermodule.MelvofenLog
import com.dream.sports.pluggermodule.network.RequestType
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject

class AppRepository @Inject constructor(internal val moduleProvider: ModuleProvider) : AppDataSource {

    private val gson = Gson()

    override suspend fun fetchFeatureFlags(): NetworkResult<Any> {
        val bodyMap = buildAppInfoMap()

        MelvofenLog.log(
            category = "FeatureFlagNetwork",
            message = "Network request body: $bodyMap"
        )

        // The key takes the headers as they are at call time, so headers set earlier through
        // setHeaders or onSessionChanged go into this request.
        val cacheKey = RequestCacheKey(
            requestType = RequestType.FETCH_FEATURE_FLAGS_POST,
            headers = moduleProvider.networkConfig().headers().all(),
            body = bodyMap,
            isDisabledRequest = true
        )
        return moduleProvider.coreClient().request(cacheKey)
    }

    private fun buildAppInfoMap(): HashMap<String, Any> {
        // A platform header set by the caller wins over the app default. A header value "Android"
        // becomes "android", because Locale.ROOT keeps lowercasing independent of the device
        // locale.
        val headerPlatform = moduleProvider.networkConfig().headers().all()["platform"]
            ?: moduleProvider.appInfo().defaultPlatform()
        moduleProvider.appInfo().run {
            val map: HashMap<String, Any> = HashMap()
            map["app_name"] = appName().toString()
            map["platform"] = headerPlatform.toString().lowercase(Locale.ROOT)
            map["os_version"] = osVersion().toString()
            map["app_version"] = appVersion().toString()
            map["build_number"] = buildNumber().toString()
            map["device"] = device().toString()
            // The model is stored as returned, without the toString conversion the other fields
            // get.
            map["model"] = model()
            return map
        }
    }

    override fun appInfo(): AppInfo {
        return moduleProvider.appInfo()
    }

    override fun getStringMap(key: String): ConcurrentHashMap<String, String> {
        var map = HashMap<String, String>()
        // When nothing is stored under the key, the method returns an empty map and Gson never
        // parses.
        if (moduleProvider.coreClient().getString(key).isNotEmpty()) {
            map = gson.fromJson(moduleProvider.coreClient().getString(key), HashMap::class.java) as HashMap<String, String>
        }
        // Callers get a ConcurrentHashMap copy. Edits to it are not persisted until saveMap writes
        // the whole map back.
        return ConcurrentHashMap(map)
    }

    override fun getRecreateTaskMap(key: String): ConcurrentHashMap<String, RecreateTask> {
        var map = HashMap<String, RecreateTask>()
        if (moduleProvider.coreClient().getString(key).isNotEmpty()) {
            // The TypeToken keeps the generic value type, so entries come back as RecreateTask
            // objects rather than raw maps.
            map = gson.fromJson(moduleProvider.coreClient().getString(key), object : TypeToken<HashMap<String, RecreateTask>>() {}.type)
        }
        return ConcurrentHashMap(map)
    }

    override fun <T> saveMap(key: String, value: Map<String, T>) {
        // The stored JSON under the key is replaced as a whole and read back by getStringMap or
        // getRecreateTaskMap.
        moduleProvider.coreClient().putString(key, gson.toJson(value))
    }

    override fun saveLong(key: String, value: Long) {
        moduleProvider.coreClient().putLong(key, value)
    }

    override fun getLong(key: String): Long {
        return moduleProvider.coreClient().getLong(key)
    }

    override fun lastSyncTime(): Long {
        return (moduleProvider.networkConfig() as FeatureFlagNetworkConfig).lastSyncTime()
    }

    override fun featureFlags(): HashMap<String, HashMap<String, Any>>? {
        return (moduleProvider.networkConfig() as FeatureFlagNetworkConfig).featureFlags()
    }

    override fun isLoggingEnabled(): Boolean {
        return (moduleProvider.networkConfig() as FeatureFlagNetworkConfig).isEnabled()
    }

    override fun setHeaders(headers: Map<String, String>) {
        // Headers are set one entry at a time, and existing headers not named in the map stay as
        // they are.
        headers.forEach {
            moduleProvider.networkConfig().headers().setHeader(it.key, it.value)
        }
    }
    override fun onSessionChanged() {
        moduleProvider.networkConfig().headers().setHeader("api-key", moduleProvider.environment().credentials().apiKey())

        // Set user-id or guest-id based on session
        when {
            UserSession.userId().isNotEmpty() -> {
                moduleProvider.networkConfig().headers().setHeader("user-id", UserSession.userId())
                moduleProvider.networkConfig().storage().remove("guest-id")
            }
            UserSession.guestId().isNotEmpty() -> {
                moduleProvider.networkConfig().headers().setHeader("guest-id", UserSession.guestId())
                moduleProvider.networkConfig().storage().remove("user-id")
            }
        }
    }

    override fun isCacheEnabled(): Boolean {
        return (moduleProvider.networkConfig() as FeatureFlagNetworkConfig).isCacheEnabled()
    }


}
