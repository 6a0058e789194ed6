package o

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.dream.sports.events.filters.EventDestinations

/** Switches and timings of the events mediator. */
data class MeasureConfig(
    val isClientConfigEnabled: Boolean = false,
    val isPersistenceEnabled: Boolean = true,
    val isBatchingOn: Boolean = true,
    val isGlobalPropsEnabled: Boolean = true,
    val batchConfig: BatchConfig = BatchConfig(),
    val persistenceConfig: PersistenceConfig = PersistenceConfig(),
) {
    /** A batch goes out when batchSize events are queued or every batchInterval ms. */
    data class BatchConfig(val batchSize: Int = 10, val batchInterval: Long = 10_000L)

    data class PersistenceConfig(val persistenceInterval: Long = 30_000L)
}

/** Properties added to every event; an event's own value wins on a shared key. */
class GlobalPropsManager {
    private val props = HashMap<String, Any?>()

    val globalProps: Map<String, Any?>
        get() = synchronized(props) { HashMap(props) }

    fun putAll(map: Map<String, Any?>) {
        synchronized(props) { props.putAll(map) }
    }
}

/** An event as routed to one destination; allowed is false when the config filters it out. */
data class FilteredEvent(val allowed: Boolean, val event: MelvofenEvent)

/** Destinations used when the client config has none. */
object DestinationDefaults {
    fun responseFallback(): List<EventDestinations> = listOf(EventDestinations.IN_HOUSE)

    fun cacheFallback(): List<EventDestinations> = listOf(EventDestinations.IN_HOUSE)
}

/**
 * The events client config of this process: which destinations are on, their weights, and
 * whether it has been loaded yet (events wait in the mediator until then).
 */
object ClientConfigStore {
    @Volatile
    var isConfigLoaded: Boolean = false

    /** Query parameters of the client config request. */
    var requestParams: Map<String, String> = emptyMap()

    @Volatile
    private var enabled: List<EventDestinations> = emptyList()

    @Volatile
    private var weightMap: Map<String, Any?> = emptyMap()

    val destinations: List<EventDestinations>
        get() = enabled

    val weights: Map<String, Any?>
        get() = weightMap

    /** Takes a list of destination names (as the server sends them) or of EventDestinations. */
    fun setDestinations(destinations: Any) {
        enabled = (destinations as? Iterable<*>)?.mapNotNull { d ->
            d as? EventDestinations ?: EventDestinations.values().firstOrNull { it.name == d.toString() }
        } ?: emptyList()
    }

    fun setWeights(weights: Any) {
        weightMap = (weights as? Map<*, *>)?.entries?.associate { it.key.toString() to it.value } ?: emptyMap()
    }

    /** The event for each of its destinations that the config has switched on. */
    fun resolve(eventDestinations: List<EventDestinations>?, eventBody: MelvofenEvent): Map<EventDestinations, FilteredEvent> {
        val result = LinkedHashMap<EventDestinations, FilteredEvent>()
        eventDestinations?.filter { it in enabled }?.forEach { result[it] = FilteredEvent(true, eventBody) }
        return result
    }
}

/**
 * Counts started activities: onForeground when the first starts, onBackground when the last
 * stops. The count lives with the owner (getState/setState).
 */
abstract class ActivityLifecycleListener : Application.ActivityLifecycleCallbacks {
    abstract fun getState(): Int
    abstract fun setState(i: Int)
    abstract fun onForeground()
    abstract fun onBackground()

    override fun onActivityStarted(activity: Activity) {
        val count = getState()
        setState(count + 1)
        if (count == 0) onForeground()
    }

    override fun onActivityStopped(activity: Activity) {
        val count = (getState() - 1).coerceAtLeast(0)
        setState(count)
        if (count == 0) onBackground()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

// The mediator's names for the fields of its event (MelvofenEvent) and of its stored rows (EventEntity).
internal var MelvofenEvent.eventId: String
    get() = key
    set(value) { key = value }
internal var MelvofenEvent.params: HashMap<String, Any?>
    get() = props
    set(value) { props = value }
internal val MelvofenEvent.eventName: String get() = name
internal val MelvofenEvent.persist: Boolean get() = isPriority
/** A copy with every field but the key, which starts empty again. */
internal fun MelvofenEvent.copy(): MelvofenEvent = MelvofenEvent.copy(this, null, null, null, false, 15)
internal val EventEntity.eventId: String get() = id ?: ""
internal typealias PersistedEvent = EventEntity
internal fun PersistedEvent(payload: String, timeStampToAdd: Long, destinations: String, eventId: String, status: Int) =
    EventEntity(payload, timeStampToAdd, destinations, eventId, status)
