/*
 * Keeps two in-memory flag maps, seeded from the repository at construction, and refreshes them
 * from the network when the app comes to the foreground or a caller asks. A refresh runs only once
 * the configured interval has passed since the last stored fetch time. It sends the saved
 * last-modified value, and on success it rebuilds both maps and persists them and the new fetch
 * time. A 304 reply only moves the timestamp forward. Other replies go to the caller's weakly held
 * callback on the main thread.
 */
package o

import android.app.Application
import com.dream.sports.pluggermodule.MelvofenLog
import com.google.gson.Gson
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import javax.inject.Inject

class FeatureFlagManager @Inject constructor(private val featureFlagRepository: FeatureFlagRepository) {

    private val tag = "FeatureFlagMediator"
    /**
     * Holds at most the "last-modified" entry, which is handed to the repository before each fetch
     * so the request can be conditional.
     */
    private var lastModifiedHeaders = ConcurrentHashMap<String, String>()
    /**
     * Epoch milliseconds of the last successful or not-modified fetch; 0 means none is stored,
     * which makes the first eligibility check pass.
     */
    private var configFetchTimestamp = AtomicLong(0)
    /**
     * Backs the activity count the lifecycle tracker reads and writes through getFetchCount and
     * setFetchCount.
     */
    private var fetch: Int = 0
    class FlagsHolder<T> {
        var map = ConcurrentHashMap<String, T>()
    }

    private val gson: Gson = GsonFactory()

    private var legacyFlags = FlagsHolder<String>()
    /**
     * Keyed by each flag entry's name, whereas legacyFlags is keyed by the individual keys inside
     * each entry's flag map.
     */
    private var melvofenFlags = FlagsHolder<Map<String, FeatureFlagValue>>()

    /**
     * Stored maps are loaded before the lifecycle callbacks are registered, so a foreground fetch
     * triggered later merges into already-restored values.
     */
    init {
        featureFlagRepository.run {
            init()
            // The stored flag maps are read here and applied to the in-memory holders
            getLegacyFlags("feature_flag_melvofen_legacy")?.let { legacyFlags.map.putAll(it) }
            getMelvofenFlags("feature_flag_melvofen")?.let { melvofenFlags.map.putAll(it) }
            configFetchTimestamp = AtomicLong(getLong("config_fetched_timestamp"))
        }
        registerLifecycleCallbacks()
        featureFlagRepository.clearPending()
            .also { featureFlagRepository.onPause() }
    }

    private fun registerLifecycleCallbacks() {
        // Registration happens only when the config supplies a context, and that context must be
        // an Application or the cast throws.
        featureFlagRepository.getConfig().getContext()?.let { context ->
            (context as Application).registerActivityLifecycleCallbacks(
                object : AppLifecycleTracker() {
                    override fun getActivityCount(): Int = getFetchCount()

                    override fun setActivityCount(count: Int) {
                        setFetchCount(count)
                    }

                    override fun onApplicationInForeground() {
                        MelvofenLog.debug(
                            tag,
                            "onApplicationInForeground",
                        )
                        // Foreground events fetch only when the repository is enabled, and then
                        // still only if the interval has elapsed.
                        if (featureFlagRepository.isEnabled()) fetchFlagsIfEligible()
                    }

                    override fun onApplicationInBackground() {
                        MelvofenLog.debug(
                            tag,
                            "onApplicationInBackground",
                        )
                    }
                }
            )
        }
    }

    private fun fetchFlagsIfEligible() {
        MelvofenLog.debug(
            tag,
            "isEligibleForConfigFetch :: ${isEligibleForConfigFetch()}",
        )

        if (isEligibleForConfigFetch().not()) return
        // No callback object is supplied here, so every callback.get() on this path yields null.
        fetchFlags(WeakReference(null), fromForeground = false)
    }

    fun getConfig() = featureFlagRepository.getConfig()
    private var hasApiCallBeenMadeFromBgFg = false

    fun fetchFlags(callback: WeakReference<FeatureFlagCallback>, fromForeground: Boolean = true) {
        try {
            // The flag is touched only when the repository is enabled, so when disabled it keeps
            // its last value; fromForeground=false, as passed by fetchFlagsIfEligible, sets it to
            // true.
            if (featureFlagRepository.isEnabled()) hasApiCallBeenMadeFromBgFg = !fromForeground

            MelvofenLog.debug(
                tag,
                "isEligibleForConfigFetch :: ${isEligibleForConfigFetch()}, hasApiCallBeenMadeFromBgFg:: $hasApiCallBeenMadeFromBgFg",
            )
            // When not eligible, no fetch is launched and the caller's callback is not invoked.
            when {
                isEligibleForConfigFetch() -> launchFetch(callback)
                else -> {
                    callback.get()?.let {
                        featureFlagRepository.getFetchIntervalSeconds()
                    }
                }
            }
        } catch (e: Exception) {
            MelvofenLog.exception("FeatureFlagProcessResponse", e)
        }
    }

    /**
     * Example: with an interval of 3600 seconds and a stored time of 1,000,000 ms, a fetch is
     * allowed only once the clock exceeds 4,600,000 ms; the comparison is strict.
     */
    private fun isEligibleForConfigFetch() =
        System.currentTimeMillis() - configFetchTimestamp.get() > featureFlagRepository.getFetchIntervalSeconds() * 1000

    private fun launchFetch(callback: WeakReference<FeatureFlagCallback>) {
        // A new IO scope is created on each call, so overlapping calls can run concurrent fetches
        // against the same maps.
        CoroutineScope(Dispatchers.IO).launch {
            val map = HashMap<String, String>()
            featureFlagRepository.run {
                // Headers are set before fetch() so the last saved last-modified value goes out
                // with this request.
                setHeaders(lastModifiedHeaders)
                clearPending()
            }

            System.currentTimeMillis().also {
                map["requestTimeStamp"] = "${it}"
            }

            when (val cache = featureFlagRepository.fetch()) {
                is NetworkResult.Success -> {
                    System.currentTimeMillis().also {
                        map["responseTimeStamp"] = "${it}"
                        map["statusCode"] = "${HttpURLConnection.HTTP_OK}"
                    }
                    MelvofenLog.info(
                        "FeatureFlagNetwork",
                        "Network request successful with data: ${cache.getData()}",
                        map
                    )

                    handleSuccess(cache)
                    // The timestamp is reset even if handleSuccess caught a parse error, so a bad
                    // body still delays the next fetch by a full interval.
                    resetFetchTimestamp()
                    launch(Dispatchers.Main) {
                        callback.get()
                    }
                }
                is NetworkResult.NotModified -> {
                    System.currentTimeMillis().also {
                        map["responseTimeStamp"] = "${it}"
                        map["statusCode"] = "${cache.response.raw().code}"
                    }
                    // Only a real 304 counts as fresh data; any other code routed here is treated
                    // as an error body.
                    if (cache.response.code() == HttpURLConnection.HTTP_NOT_MODIFIED) {
                        MelvofenLog.info(
                            "FeatureFlagNetwork",
                            "Network request success with empty response: ${cache.response.raw().message} | last-modified: ${lastModifiedHeaders["last-modified"]}",
                            map
                        )
                        resetFetchTimestamp()
                        launch(Dispatchers.Main) {
                            callback.get()
                        }
                    } else {
                        MelvofenLog.debug(
                            "FeatureFlagNetwork",
                            "Network request error with response: ${cache.response.raw().message}",
                            map
                        )
                        // If the error body parses, its delegates are notified only while the
                        // callback is still alive; otherwise the fallback lambda receives the
                        // callback and result.
                        parseResponse(cache)?.let { featureFlagResponse ->
                            launch(Dispatchers.Main) {
                                callback.get()?.let {
                                    featureFlagResponse.delegates?.notifyListeners()
                                }
                            }
                        } ?: launch(Dispatchers.Main, block = WeakCallbackLogLambda(callback, cache))
                    }
                }
                is NetworkResult.ApiError -> {
                    System.currentTimeMillis().also {
                        map["responseTimeStamp"] = "${it}"
                        map["statusCode"] = "APIException"
                    }
                    MelvofenLog.debug(
                        "FeatureFlagNetwork",
                        "ErrorCode: APIException | Network request api exception with response: ${cache.error}",
                        map
                    )
                    launch(Dispatchers.Main, block = WeakCallbackCloseLambda(callback, cache))
                }
            }
        }
    }

    private fun resetFetchTimestamp() {
        // The field is replaced with a new AtomicLong and the same value is persisted, so a
        // restart resumes from this time.
        configFetchTimestamp = AtomicLong(System.currentTimeMillis()).also {
            featureFlagRepository.putLong("config_fetched_timestamp", it.get())
        }
    }

    /**
     * Any failure, including a missing or malformed error body, is logged and yields null, which
     * sends the caller to the fallback lambda.
     */
    private fun parseResponse(action: NetworkResult.NotModified<Any>) = try {
        gson.fromJson(
            action.response.errorBody()?.charStream(),
            FeatureFlagResponse::class.java
        )
    } catch (e: Exception) {
        MelvofenLog.error(
            "FeatureFlagProcessResponse",
            "json conversion failure exception: ${e.message}",
        )
        null
    }

    private fun handleSuccess(instrument: NetworkResult.Success<out Any>) {
        try {
            // Headers are read first, so a new last-modified value is kept even when the body
            // fails to convert below.
            extractResponseHeaders(instrument)
            val data: FeatureFlagBounds = instrument.getData() as FeatureFlagBounds
            val responseData: FeatureFlagList =
                gson.fromJson(gson.toJson(data.body), FeatureFlagList::class.java)
            val flags = responseData.flags as List<FeatureFlagData>
            cacheLegacyFlags(flags)
            cacheMelvofenFlags(flags)
        } catch (e: Exception) {
            MelvofenLog.exception("FeatureFlagProcessResponse", e)
        }
    }

    /**
     * The persisted map always receives every key, but the in-memory map receives only targeted
     * keys when legacy mode is on; a later entry with the same key overwrites an earlier one.
     */
    private fun cacheLegacyFlags(list: List<FeatureFlagData>) {
        val iterator = list.listIterator()
        val map = ConcurrentHashMap<String, String>()
        while (iterator.hasNext()) {
            val flagData = iterator.next()
            try {
                flagData.flag?.let { flag ->
                    flag.keys.forEach { key ->
                        val data = flag.getValue(key).getValueAsString()
                        map[key] = data
                        if (isLegacyEnabled()){
                            // With legacy mode on, a key with no matching entry in targets keeps
                            // whatever value it already had in memory.
                            if (flagData.targets?.contains(key) == true) legacyFlags.map[key] =
                                data
                        }
                        else legacyFlags.map[key] = data
                    }
                }
            } catch (error: IllegalStateException) {
                MelvofenLog.error(
                    tag,
                    "cacheConfigsLegacy: ${error.message}",
                )
                // Returning here skips persisting, while keys from earlier entries are already in
                // legacyFlags.map.
                return
            }
        }
        featureFlagRepository.putFlagMap("feature_flag_melvofen_legacy", map)
    }

    private fun isLegacyEnabled() : Boolean{
        // The non-short-circuit and evaluates both sides; the result is true only for an enabled
        // repository after a background-triggered fetch.
        return featureFlagRepository.isEnabled() and hasApiCallBeenMadeFromBgFg
    }

    /**
     * Entries are merged into the existing map and never removed, so names missing from a response
     * keep their previous values.
     */
    private fun cacheMelvofenFlags(list: List<FeatureFlagData>) {
        val iterator = list.listIterator()
        while (iterator.hasNext()) {
            try {
                iterator.next().let {
                    it.flag?.let { flag ->
                        melvofenFlags.map[it.name] = flag
                    }
                }
            } catch (error: IllegalStateException) {
                MelvofenLog.error(tag, "cacheConfigs: ${error.message}")
                return
            }
        }
        // The whole in-memory map is persisted, including entries restored at startup that this
        // response did not mention.
        featureFlagRepository.putFlagMap("feature_flag_melvofen", melvofenFlags.map)
    }

    private fun extractResponseHeaders(instrument: NetworkResult.Success<out Any>) {
        try {
            (instrument.getData() as FeatureFlagBounds).response.headers()["last-modified"]?.let {
                lastModifiedHeaders["last-modified"] =
                    it.toLong().toString()
            }
        } catch (e: Exception) {
            MelvofenLog.error(
                tag,
                "extractResponseHeaders failure with exception: ${e.message}",
            )
        }
    }

    fun getFetchCount() = fetch
    fun setFetchCount(fetchCount: Int) { fetch = fetchCount }
}
