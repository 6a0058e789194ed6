/*
 * Keeps an in-memory map of experiments, seeded from the data source passed to initialize, and
 * serves typed variable lookups from it. A fetch goes through the listener. Success merges new
 * entries and emits on both subjects, while failure emits fetchFailure and retries. Any experiment
 * read without disableEventSendingAndAppend is added to accessedKeys, and later fetches never
 * overwrite those keys, so a value seen once stays fixed until refresh clears the set. The
 * fetching flag lets only one fetch run at a time.
 */
package o

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object ExperimentManager {

/**
 * Working copy of experiments that lookups read; fetches add only to keys not yet accessed.
 */
private var experiments: HashMap<String, ExperimentEntry> = hashMapOf()
@JvmStatic
var stateSubject: PublishSubject<String> = PublishSubject.create<String>()
    private set

// Tells the fetch listeners how each experiment fetch ended ("fetchSuccess" / "fetchFailure").
@JvmStatic
val fetchNotifier: common.FetchNotifier = common.FetchNotifier()
// A listener that throws ends this subscription; a later application subscribes again.
private var notifying: io.reactivex.disposables.Disposable = stateSubject.subscribe { fetchNotifier.notify(it) }



/**
 * Reads the listener's cache rather than the working map, and is null before initialize.
 */
@JvmStatic
val allExperiments: HashMap<String, ExperimentEntry>? get() = listener?.getCachedExperiments()

@JvmStatic
fun initialize(dataSource: ExperimentListener) {
    // Only the first data source of the application is kept; later calls change nothing. (The
    // host may create a later application in the same process: it starts from its own source.)
    if (initialized.not() || initializedFor !== ApplicationHolder.getApplication()) {
        initialized = true
        initializedFor = ApplicationHolder.getApplication()
        fetching = false
        accessedKeys.clear()
        // Resubscribes only when the earlier forwarding subscription was disposed, so listeners
        // are not notified twice.
        if (notifying.isDisposed) notifying = stateSubject.subscribe { fetchNotifier.notify(it) }

        this.listener = dataSource
        experiments = dataSource.getCachedExperiments()
    }
}

fun onKeysAccessed(list: List<String>) {
    listener?.onKeysAccessed(list)
    fetch()
}

private var listener: ExperimentListener? = null
private var fetching = false
private var initialized = false
private var initializedFor: Any? = null

@JvmStatic
var accessTracker: ExperimentAccessTracker? = null
@JvmStatic
var usageTracker: ExperimentUsageTracker? = null
private fun fetch() = fetch(0)

// Retries up to three times after a failed fetch
private fun fetch(retryCount: Int) {
    if (retryCount > 3) return
    val startTs = System.currentTimeMillis()
    // A call made while a fetch is in flight is dropped, not queued.
    if (fetching.not()) {
        fetching = true
        listener?.fetch(
            { map -> this.handleFetched(map, startTs) },
            { t ->
                this.handleFailureFor(t, startTs, retryCount)
            }
        )
    }
}

@JvmStatic
fun handleFetched(map: Map<String, ExperimentEntry>, startTs: Long) {
    handleSuccess(map, startTs)
}

internal fun handleFailureFor(t: Throwable?, startTs: Long, retryCount: Int) {
    handleFailure(t, retryCount)
}

private fun handleFailure(t: Throwable?, retryCount: Int) {
    t?.printStackTrace()
    // Cleared before the retry so that fetch(retryCount + 1) is not dropped by the in-flight
    // guard. With retryCount starting at 0, a source that keeps failing is tried four times and
    // emits fetchFailure four times.
    fetching = false

    if (accessTracker != null) t?.message

    resultSubject.onNext("fetchFailure")
    stateSubject.onNext("fetchFailure")
    fetch(retryCount + 1)
}

private fun handleSuccess(map: Map<String, ExperimentEntry>, startTs: Long) {
    fetching = false

    map.forEach { accessTracker?.onAccessed(it.value) }

    listener?.onFetched(map)

    val elapsed = System.currentTimeMillis() - startTs
    Logger2.log("Experiments fetched in %sms", elapsed)

    if (accessTracker != null) {
        LaunchTracker.track(null)
    }

    // Already-read keys are skipped: with accessedKeys {"a"} and a fetched map {"a", "b"}, only
    // "b" is written.
    map.forEach {
        if (!accessedKeys.contains(it.key)) {
            experiments[it.key] = it.value
        }
    }

    resultSubject.onNext("fetchSuccess: $experiments")
    // resultSubject carries the merged map for observe(); stateSubject carries only the status for
    // fetchNotifier.
    stateSubject.onNext("fetchSuccess")
}

private val resultSubject: PublishSubject<String> = PublishSubject.create<String>()
private var accessedKeys = hashSetOf<String>()
@JvmStatic
var gson = Gson()
    private set

private fun refresh(clearCache: Boolean) {
    if (clearCache) {
        experiments.clear()
        listener?.clearCache()
        accessedKeys.clear()
    }
    fetch()
}

fun observe(): Observable<String> {
    // Clears the working map, the source's cache and accessedKeys, then starts a fetch before
    // returning. The subject does not replay events emitted before the caller subscribes.
    refresh(true)
    return resultSubject
}

@JvmStatic
fun resolveVariables(
    experimentName: String,
    defaultVariables: ExperimentVariables?,
    disableEventSendingAndAppend: Boolean,
    fromCache: Boolean
): ExperimentVariables? {
    val variables = when {
        // Falls back to the working map when no listener is set.
        fromCache -> listener?.getCachedExperiments() ?: experiments
        else      -> experiments
    }

    (variables[experimentName])?.let { entry ->
        entry.variables?.let {
            if (!disableEventSendingAndAppend) {
                // Copying the entry in and marking it accessed keeps later fetches from changing
                // it.
                experiments[experimentName] = entry
                accessedKeys.add(experimentName)
            }
            usageTracker?.onUsed(entry)
            return it
        }
    }
    // A missing experiment is removed and marked accessed, so later fetches cannot add it either.
    // An entry present with null variables matches neither branch and returns the default
    // unmarked.
    if (variables[experimentName] == null && !disableEventSendingAndAppend) {
        experiments.remove(experimentName)
        accessedKeys.add(experimentName)
    }
    return defaultVariables
}

fun isEnabled(experimentName: String, defValue: Boolean): Boolean {
    // Reads the variable named "value" and marks the experiment accessed.
    return getBoolean(experimentName, "value", defValue)
}

@JvmStatic
fun getBoolean(
    experimentName: String,
    variableName: String,
    defValue: Boolean,
    disableEventSendingAndAppend: Boolean = false
): Boolean {
    // Marking happens even when the lookup finds nothing, which pins the default against later
    // fetches.
    if (!disableEventSendingAndAppend) {
        accessedKeys.add(experimentName)
    }
    var value: Boolean = defValue
    // The default stays when the experiment, its variables or the named variable is missing; the
    // usage tracker fires only when a value is found.
    experiments[experimentName]?.let { entry ->
        entry.variables?.get(variableName)?.asBoolean?.let {
            value = it
            usageTracker?.onUsed(entry)
        }
    }
    return value
}

@JvmStatic
fun getString(
    experimentName: String,
    variableName: String,
    defaultValue: String,
    disableEventSendingAndAppend: Boolean
): String {
    if (!disableEventSendingAndAppend) {
        accessedKeys.add(experimentName)
    }
    var value: String = defaultValue
    experiments[experimentName]?.let { entry ->
        entry.variables?.get(variableName)?.asString?.let {
            value = it
            usageTracker?.onUsed(entry)
        }
    }
    return value
}

@JvmStatic
fun getDouble(
    experimentName: String,
    variableName: String,
    defValue: Double,
    disableEventSendingAndAppend: Boolean
): Double {
    if (!disableEventSendingAndAppend) {
        accessedKeys.add(experimentName)
    }
    var value: Double = defValue
    experiments[experimentName]?.let { entry ->
        entry.variables?.get(variableName)?.asDouble?.let {
            value = it
            usageTracker?.onUsed(entry)
        }
    }
    return value
}

@JvmStatic
fun getLong(
    experimentName: String,
    variableName: String,
    defValue: Long,
    disableEventSendingAndAppend: Boolean
): Long {
    if (!disableEventSendingAndAppend) {
        accessedKeys.add(experimentName)
    }
    var value: Long = defValue
    experiments[experimentName]?.let { entry ->
        entry.variables?.get(variableName)?.asLong?.let {
            value = it
            usageTracker?.onUsed(entry)
        }
    }
    return value
}

@JvmStatic
fun getMap(experimentName: String, defaultValue: Map<String, Any>): Map<String, Any> {
    // Always marks the key accessed; this getter has no flag to skip it.
    accessedKeys.add(experimentName)
    var value: Map<String, Any> = defaultValue
    experiments[experimentName]?.let {
        val typeToken = object: TypeToken<Map<String, Any>>() {}
            .type
        try {
            it.variables?.let { jsonElement ->
                val map = gson.fromJson<Map<String, Any>>(jsonElement, typeToken)
                if (map != null) {
                    value = map
                    usageTracker?.onUsed(it)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // A parse failure returns an empty map, not defaultValue.
            return hashMapOf()
        }
    }
    return value
}

/**
 * accessTracker is told of every entry in each successful fetch, before merging.
 */
interface ExperimentAccessTracker {
    fun onAccessed(value: ExperimentEntry)
}

/**
 * usageTracker is told each time a lookup returns a value from an entry.
 */
interface ExperimentUsageTracker {
    fun onUsed(value: ExperimentEntry)
}

}
