/*
 * Loads experiment variables from a fetched JS bundle and stores them for a concrete subclass,
 * which supplies all flag lookups and storage steps. startLoading subscribes to the bundle fetch
 * and parses the result. It chooses between the bundle JSON and a local file, replaces the
 * variable map and tracks the load. It then runs the one-time initialize sequence, passes the map
 * to setVariables and disposes the subscription. A failed fetch is only tracked as an error event.
 */
package core

import com.app.dream11.integration.EventTracker
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

abstract class ExperimentsManager(val deviceValue: Device) {

    /**
     * Replaced as a whole on each successful load, not merged; getVariables returns this same map
     * object.
     */
    private var variables = HashMap<String, Variable>()

    /**
     * Set only after initialize has run loadCache, update and saveStorage, so that sequence runs
     * at most once per instance.
     */
    private var initialized = false
    private var disposable: Disposable? = null

    fun getVariables(): HashMap<String, Variable> {
        return variables
    }

    abstract fun getVariable(variableName: String, value: Boolean = false, isLive: Boolean = false): Variable

    abstract fun getStringFlag(
        namespace: String,
        key: String,
        defaultValue: Boolean = false,
    ): String

    abstract fun getLongFlag(
        namespace: String,
        key: String,
        defaultValue: Boolean = false,
    ): Long

    abstract fun getDoubleFlag(
        namespace: String,
        key: String,
        defaultValue: Boolean = false,
    ): Double

    abstract fun getBooleanFlag(
        namespace: String,
        key: String,
        defaultValue: Boolean = false,
    ): Boolean

    abstract fun isEnabled(property: String): Boolean

    abstract fun isFeatureEnabled(
        namespace: String,
        defaultValue: Boolean,
    ): Boolean

    abstract fun getExperiments(): List<ExperimentEntry>

    abstract fun getMap(namespace: String): Map<String, Any?>?

    abstract fun getMap(
        namespace: String,
        key: String,
    ): Map<String, Any?>?

    abstract fun loadCache()

    abstract fun setVariables(variables: HashMap<String, Variable>)

    abstract fun observeStates(): Observable<String>

    abstract fun saveStorage()

    abstract fun update()

    /**
     * Uses the parsed bundle JSON only when isFac is true, rawJson is non-null and parsing yields
     * a non-empty string, and tracks that case. Otherwise it falls back to experiments.json loaded
     * through the device context.
     */
    private fun resolveExperimentsJson(rawJson: String?, isFac: Boolean): String {
        if (isFac && rawJson != null) {
            val parsed = ExperimentsStore.parse(rawJson)
            if (parsed.isNotEmpty()) {
                trackEvent(EventWrapper(Event(true)))
                return parsed
            }
        }
        return ExperimentsStore.load(deviceValue.getContext(), "experiments.json")
    }

    fun startLoading() {
        disposable = JsBundleRepository.fetchBundle().subscribe(
            { latestJs ->
                run {
                    val context = latestJs
                    val diff = JsonParser.parse(context)
                    val v =
                        Sdk.getTab().getTwilight().onXdkEvent()
                    // v gates whether the bundle's diff may be used at all; when it is false the
                    // local experiments.json is read instead.
                    val mapConvert = resolveExperimentsJson(diff, v)
                    variables = JsonParser.toMap(mapConvert)
                    val eventType = ExperimentsSize(variables.size)
                    val onGoingVersion = ExperimentsResources(v)
                    trackEvent(
                        ExperimentsRequest(
                            eventType,
                            ExperimentsPadding(context),
                            mxExperimentPresent = onGoingVersion
                        )
                    )
                }
                // initialize runs before setVariables, so the subclass's load, update and save
                // steps happen before the first hand-off of variables.
                if (!initialized) {
                    initialize()
                }

                setVariables(getVariables())
                onLoaded()
            }, { error ->
                trackEvent(
                    ExperimentFailure(
                        ExperimentError("JS_BUNDLE_FETCHED_ERROR"),
                        ExperimentErrorDetail(error.message ?: "JS_BUNDLE_FETCHED_ERROR"),
                    ),
                )
            }
        )
    }

    /**
     * Disposes the stored subscription after a successful load; the error path does not reach
     * this.
     */
    private fun onLoaded() {
        disposable?.dispose()
    }

    fun initialize() {
        if (!initialized) {
            loadCache()
            update()
            saveStorage()
            initialized = true
        }
    }

    /**
     * Sends each trackable to the in-house tracker from inside runTask.
     */
    private fun trackEvent(trackable: Trackable) {
        runTask {
            Sdk.getTab().getTwilight().trackEvent(trackable, EventTracker.IN_HOUSE)
        }
    }
}
