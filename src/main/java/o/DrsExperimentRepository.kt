/*
 * Fetches experiments from a remote service, keyed by their path, and stores them as JSON under
 * one storage key. fetchExperiments subscribes to the device observable. On each emission it logs
 * a tracking event and sends a request built from the current experiments list, then hands the
 * result to the success or error callback. saveExperiments, loadExperiments and clearExperiments
 * share that key, so a saved map is what load returns until it is cleared.
 */
package o

import com.app.dream11.integration.EventTracker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class DrsExperimentRepository(
    internal val httpClient: HttpClient,
    private val device: DeviceState,
    internal var experiments: List<String>
) : ExperimentCache {
    private val gson = Gson()

    override fun fetchExperiments(
        success: (Map<String, ExperimentEntry>) -> Unit,
        error: (Throwable) -> Unit
    ) {
        // Each emission starts a new tracked request. The body reads experiments at that moment,
        // so setExperimentList only affects requests made on later emissions.
        device.observable().subscribe { deviceId ->
            val requestBody = DrsExperimentRequest(experiments)
            trackEvent(
                TrackEvent(
                    properties = ExperimentCount(experiments.size),
                    eventName = EventName("FETCH_EXPERIMENTS_REMOTE_CALL"),
                    resources = TrackingConfig(reRouteToInHouseSDK = true)
                )
            )
            // If httpInterface() returns null, the chain stops and neither callback runs.
            httpClient.httpInterface()?.getDRSExperiments(requestBody)?.toObservable()
                ?.subscribeOn(scheduler())
                ?.subscribe(
                    { entryList ->
                        // Entries are keyed by their name; a missing name maps to the empty key
                        val experimentsMap = entryList.data?.associateBy { it.apiPath.orEmpty() }
                            ?: hashMapOf()
                        success(experimentsMap)
                    },
                    { throwable -> error(throwable) }
                )
        }
    }

    override fun saveExperiments(experimentsMap: Map<String, ExperimentEntry>) {
        try {
            // Serialization or storage failures are only printed, so the caller gets no signal
            // that a save failed.
            device.getPanelState().storage()?.put(SPECIAL_SHARE_KEY, gson.toJson(experimentsMap))
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    override fun loadExperiments(): HashMap<String, ExperimentEntry> {
        try {
            val storedExperimentsJson = device.getPanelState().storage()?.getString(SPECIAL_SHARE_KEY)
            if (storedExperimentsJson != null) {
                // A stored JSON null parses to null, which falls back to an empty map.
                return gson.fromJson(storedExperimentsJson, ExperimentsType().type) ?: hashMapOf()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // A missing storage, an absent key or a parse failure all end here with an empty map.
        return hashMapOf()
    }

    override fun clearExperiments() {
        device.getPanelState().storage()?.remove(SPECIAL_SHARE_KEY)
    }

    override fun setExperimentList(experimentList: List<String>) {
        experiments = experimentList
    }

    private class ExperimentsType : TypeToken<HashMap<String, ExperimentEntry>>()

    companion object {
        private const val SPECIAL_SHARE_KEY = "drs_experiments"

        internal fun trackEvent(event: TrackEvent) {
            executeTask {
                AppGraph.getInstance().getAnalytics().trackEvent(event, EventTracker.IN_HOUSE)
            }
        }
    }
}
