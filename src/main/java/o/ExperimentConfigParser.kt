/*
 * Finds an experiments.json file beside the JS bundle and parses it into one JSON config per
 * experiment. Each config merges a "default" spec with an "android" spec. Failures become in-house
 * error events, sent through executeTask, and produce null or whatever map was built so far.
 */
package o

import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.HashMap

object ExperimentConfigParser {

    private fun logError(result: TrackEvent) {
        executeTask { AppGraph.getInstance().getAnalytics().trackEvent(result, EventTracker.IN_HOUSE) }
    }

    @JvmStatic
    fun resolveExperimentsPath(jsBundlePath: String): String? {
        return try {
            // Every "index.android.bundle" in the path is replaced, so "/x/index.android.bundle"
            // becomes "/x/experiments.json". A path without that text is left unchanged.
            val path = jsBundlePath.replace("index.android.bundle", "experiments.json")
            // A missing file gives null.
            if (File(path).exists()) path else null
        } catch (exception: Exception) {
            logError(ErrorEvent(EventName("EXPERIMENT_JSON_PATH_RESOLUTION_FAILED"), ErrorReason(exception.message ?: "FAILURE_UNKNOWN_REASON")))
            null
        }
    }

    @JvmStatic
    fun parseExperiments(jsonString: String): HashMap<String, JsonObject> {
        val result = HashMap<String, JsonObject>()
        try {
            val type = object : TypeToken<HashMap<String, JsonObject>>() {}.type
            val initResult: HashMap<String, JsonObject> = Gson().fromJson(jsonString, type)
            // An entry with neither "default" nor "android" is dropped, so {"e":{"ios":{}}} yields
            // an empty map.
            initResult.forEach { (key, value) ->
                val config = value
                var defaultSpecResult = JsonObject()
                var androidSpecResult = JsonObject()
                var isInitialisedInCorrectFormat = false
                if (config.has("default")) {
                    // A non-object "default" or "android" throws a cast error, which is caught
                    // below, so later entries are skipped.
                    defaultSpecResult = config.get("default") as JsonObject
                    isInitialisedInCorrectFormat = true
                }
                if (config.has("android")) {
                    androidSpecResult = config.get("android") as JsonObject
                    isInitialisedInCorrectFormat = true
                }
                if (isInitialisedInCorrectFormat) {
                    // If only one spec is present, it is merged with an empty JsonObject.
                    result[key] = ConfigMerger.merge(defaultSpecResult, androidSpecResult)
                }
            }
        } catch (exception: Exception) {
            logError(ErrorEvent(EventName("EXPERIMENT_JSON_PARSING_FAILED"), ErrorReason(exception.message ?: "FAILURE_UNKNOWN_REASON")))
        }
        // After a failure this still holds every entry added before it.
        return result
    }
}
