/*
 * Collects analytics events, routes each to its destinations, and sends in-house ones either one
 * at a time or in batches triggered by size or by a timer. handleEvent stamps an id and either
 * dispatches at once or, with client config enabled, parks the event in a wait queue until
 * fetchClientConfig (or the cached fallback) loads the config and flushWaitQueue resolves it per
 * destination. In-house events pass through sendEvent into mainQueue, which becomes an EventBatch
 * for dispatchBatch. On background, the queues are written to the repository as FILTERED (already
 * routed) or UNFILTERED (not yet routed) rows; on foreground they are read back, marked cleared
 * and fed in again. Work runs in Dispatchers.Default coroutines that take one shared Mutex.
 */
package o

import android.app.Application
import com.app.dream11.model.ClientConfigResponse
import com.dream.sports.events.EventBatch
import com.dream.sports.events.EventBody
import com.dream.sports.events.IEventCallback
import com.dream.sports.events.filters.EventDestinations
import com.dream.sports.pluggermodule.MelvofenLog
import com.google.gson.Gson
import java.lang.ref.SoftReference
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.UUID
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Construction has side effects: init registers lifecycle callbacks, may start a network fetch,
 * and with persistence enabled starts database reloads and both timers.
 */
class EventsMediator @Inject constructor(
    internal val eventsRepository: EventsRepository,
    private val globalPropsManager: GlobalPropsManager,
    moduleProvider: Provider<MeasureConfig>,
) {

    /**
     * Only the lifecycle listener built in registerLifecycle() reads and writes this value,
     * through getState and setState.
     */
    private var lifecycleState: Int = 0

    /**
     * The provider is called once here, so this instance keeps the MeasureConfig it got at
     * construction.
     */
    private var config: MeasureConfig = moduleProvider.get()

    private val gson: Gson = createGson()

    /**
     * Holds in-house bodies waiting to be batched. Because it is a set, a body equal to one
     * already queued is not added again.
     */
    internal val mainQueue: MutableCollection<EventBody> = Collections.synchronizedCollection(mutableSetOf())
    /**
     * Holds raw events that have not yet been resolved against the client config, whether they
     * came from handleEvent or were reloaded from UNFILTERED rows.
     */
    private val waitQueue: MutableCollection<MelvofenEvent> = Collections.synchronizedCollection(mutableSetOf())
    /**
     * These ids are excluded, together with the ids in mainQueue, when FILTERED rows are read back
     * in retrieveFilteredEvents(). This keeps those events from being queued a second time.
     */
    internal val inTransitEventIds = Collections.synchronizedCollection(mutableSetOf<String>())
    /**
     * Looked up by MelvofenEvent.eventId when the wait queue is flushed. SoftReference lets a callback be
     * collected, so get() may return null.
     */
    private var eventCallbacks = hashMapOf<String, SoftReference<IEventCallback>>()

    private var batchTimer: Timer? = null
    /**
     * Volatile because timer threads, coroutines and lifecycle callbacks write this flag, and
     * sendEvent reads it to decide whether to restart the timer.
     */
    @Volatile
    private var batchTimerStarted: Boolean = false
    private var persistenceTimer: Timer? = null
    @Volatile
    private var persistenceStarted: Boolean = false
    /**
     * The Mutex is not reentrant. Code that holds it only calls methods that either take no lock
     * or launch a new coroutine, and that new coroutine waits until the current holder releases
     * the lock.
     */
    internal var mutex = Mutex()

    /**
     * Every CoroutineScope built in this class uses this context, so each launch runs on
     * Dispatchers.Default with TimerExceptionHandler installed.
     */
    private val coroutineContext = Dispatchers.Default + TimerExceptionHandler(CoroutineExceptionHandler.Key, this)

    private val eventIdKey = "_melvofenEventId"

    /**
     * Both reloads launch separate coroutines that compete for the mutex, so their relative order
     * is not fixed.
     */
    init {
        registerLifecycle()
        if (config.isClientConfigEnabled) {
            fetchClientConfig()
        }
        eventsRepository.clearTransient()
        if (config.isPersistenceEnabled) {
            retrieveFilteredEvents()
            loadStoredEvents()
            setPersistentTimerTask()
            scheduleTimer()
        }
    }

    fun setLifecycleState(i: Int) {
        this@EventsMediator.lifecycleState = i
    }

    fun getLifecycleState(): Int {
        return lifecycleState
    }

    private lateinit var persistenceTimerTask: TimerTask

    /**
     * Example: an event with an empty eventId ends up with the same UUID in eventId and in params.
     * An event with eventId "abc" keeps "abc", and only params receives the new UUID.
     */
    fun handleEvent(event: MelvofenEvent) {
        MelvofenLog.d("EventsMediator", "handleEvent $event")
        // A fresh id per call is always written under _melvofenEventId, even when the event already
        // carries its own eventId.
        val eventId = UUID.randomUUID().toString()
        event.params[eventIdKey] = eventId
        MelvofenLog.d(
            "EventsMediator",
            "handleEvent _melvofenEventId $eventId for migrationId ${event.params["_melvofenMigrationId"]}"
        )

        if (event.eventId.isEmpty()) event.eventId = eventId

        // With client config disabled, the event's own destinations list is used as it stands.
        // Otherwise routing goes through ClientConfigStore.
        if (!config.isClientConfigEnabled) {
            dispatchEvent(event)
        } else {
            // Events wait until the client config has been loaded
            if (!ClientConfigStore.isConfigLoaded) waitQueue.add(event)
            else dispatchEventWithConfig(event)
        }
    }

    /**
     * The stored props are merged into each event later, in addGlobalProps. When global props are
     * disabled, the map is ignored.
     */
    fun updateParams(map: HashMap<String, Any>) {
        if (config.isGlobalPropsEnabled) {
            globalPropsManager.putAll(map)
        }
    }

    /**
     * A persisted event, or any event sent while batching is off, becomes a one-element batch and
     * is dispatched at once. Otherwise the body joins mainQueue and leaves either in a
     * size-triggered batch or later through the batch timer. The caller must already hold the
     * mutex or be inside a launched job, because this method takes no lock itself.
     */
    private suspend fun sendEvent(
        name: String,
        params: Map<String, Any?>,
        persist: Boolean,
        eventId: String = UUID.randomUUID().toString(),
    ) {
        val eventBody = EventBody(
            eventName = name,
            params = params as Map<String, Any>,
            timeStampToAdd = System.currentTimeMillis(),
            eventId = eventId,
        )

        if (persist || !config.isBatchingOn) {
            val events = mutableListOf<EventBody>()
            events.add(eventBody)
            dispatchBatch(eventBatch = EventBatch(events))
        } else {
            try {
                mainQueue.add(eventBody)
            } catch (e: Exception) {
                MelvofenLog.logException("EventsMediator", e)
            }
            // Example: with batchSize 10 and 9 bodies queued, the 10th add reaches the size, so
            // all 10 go out as one batch.
            if (mainQueue.size >= config.batchConfig.batchSize) {
                val eventBatch = buildMainQueueBatchOf()
                MelvofenLog.d(
                    "EventsMediator",
                    "clearing mainQueue as it is transferred to batch and ready for network" +
                        eventBatch.events.map { it.eventId }
                )
                // The batch holds its own copy of the list, so clearing the queue does not empty
                // the batch. Cancelling the timer stops it from flushing the now-empty queue.
                mainQueue.clear()
                clearTimer()
                dispatchBatch(eventBatch = eventBatch)
            } else if (!batchTimerStarted) {
                scheduleTimer()
            }
        }
    }

    /**
     * The first run happens after batchInterval, and later runs repeat at that same interval. The
     * method does nothing when batching is off.
     */
    internal fun scheduleTimer() {
        if (!config.isBatchingOn) {
            return
        }

        batchTimer = Timer()
        val task: TimerTask = createBatchTask()

        try {
            MelvofenLog.d("EventsMediator", "Starting batch timer")
            batchTimer?.schedule(task, config.batchConfig.batchInterval, config.batchConfig.batchInterval)
        } catch (e: Exception) {
            MelvofenLog.e("EventsMediator::TimerFailed", "Error in timer task scheduling ${e.message}")
        }

        batchTimerStarted = true
    }

    /**
     * Nothing is registered when the repository's appConfig has no context.
     */
    private fun registerLifecycle() {
        eventsRepository.appConfig.context?.apply {
            (this as Application).registerActivityLifecycleCallbacks(
                object : ActivityLifecycleListener() {
                    override fun getState(): Int {
                        return getLifecycleState()
                    }

                    override fun setState(i: Int) {
                        setLifecycleState(i)
                    }

                    // On return to the foreground, stored rows are reloaded before both timers
                    // restart.
                    override fun onForeground() {
                        MelvofenLog.d("EventsMediator", "onApplicationInForeground")
                        retrieveFilteredEvents()
                        loadStoredEvents()
                        scheduleTimer()
                        setPersistentTimerTask()
                    }

                    // Queues are written to storage first, and then both timers are stopped so no
                    // flush runs while the app is in the background.
                    override fun onBackground() {
                        MelvofenLog.d("EventsMediator", "onApplicationInBackground")
                        persistMainQueue()
                        persistPendingWaitQueue()
                        clearTimer()
                        cancelPersistenceTimer()
                    }
                }
            )
        }
    }

    /**
     * mainQueue is not cleared here, so its bodies stay queued. retrieveFilteredEvents() excludes
     * their ids on reload so they are not queued twice. The synchronized block covers only the
     * launch; the copy and the insert run later, under the mutex.
     */
    private fun persistMainQueue() {
        synchronized(this) {
            CoroutineScope(coroutineContext).launch {
                mutex.withLock {
                    val dbEventList = mutableListOf<PersistedEvent>()
                    for (eventBody in mainQueue) {
                        val json = gson.toJson(eventBody)
                        dbEventList.add(
                            PersistedEvent(
                                payload = json,
                                timeStampToAdd = eventBody.timeStampToAdd,
                                destinations = "FILTERED",
                                eventId = eventBody.eventId,
                                status = 1,
                            )
                        )
                    }
                    eventsRepository.insert(this, dbEventList)
                    MelvofenLog.d("EventsMediator", "persisted MAIN_QUEUE events: " + dbEventList.map { it.eventId })
                }
            }
        }
    }

    /**
     * Raw events carry no timestamp, so the time of persisting is stored. The queue is cleared
     * only after the insert, inside the same locked section.
     */
    private fun persistPendingWaitQueue() {
        synchronized(this) {
            if (waitQueue.isNotEmpty()) {
                CoroutineScope(coroutineContext).launch {
                    mutex.withLock {
                        val dbEventList = mutableListOf<PersistedEvent>()
                        waitQueue.map { event ->
                            val json = gson.toJson(event)
                            dbEventList.add(
                                PersistedEvent(
                                    payload = json,
                                    timeStampToAdd = System.currentTimeMillis(),
                                    destinations = "UNFILTERED",
                                    eventId = event.eventId,
                                    status = 1,
                                )
                            )
                        }
                        eventsRepository.insert(this, dbEventList)
                        MelvofenLog.d("EventsMediator", "persisted wait queue events: " + dbEventList.map { it.eventId })
                        waitQueue.clear()
                    }
                }
            }
        }
    }

    /**
     * Writes each body of the given batch as a FILTERED row with status 1. The next reload reads
     * these rows back and sends them again.
     */
    internal fun retrieveFilteredEvents(eventBatch: EventBatch) {
        synchronized(this) {
            CoroutineScope(coroutineContext).launch {
                mutex.withLock {
                    val dbEventList = mutableListOf<PersistedEvent>()
                    for (eventBody in eventBatch.events) {
                        val json = gson.toJson(eventBody)
                        dbEventList.add(
                            PersistedEvent(
                                payload = json,
                                timeStampToAdd = eventBody.timeStampToAdd,
                                destinations = "FILTERED",
                                eventId = eventBody.eventId,
                                status = 1,
                            )
                        )
                    }
                    eventsRepository.insert(this, dbEventList)
                    MelvofenLog.d("EventsMediator", "persisted failQueue events: " + dbEventList.map { it.eventId })
                }
            }
        }
    }

    /**
     * Success marks the config as loaded and stores the destinations, falling back to
     * responseFallback() when none are present. Either error result falls back to the cached copy.
     * Both paths end in flushWaitQueue.
     */
    private fun fetchClientConfig() {
        CoroutineScope(coroutineContext).launch {
            when (val result = eventsRepository.fetchClientConfig(ClientConfigStore.requestParams)) {
                is NetworkResult.Success -> {
                    MelvofenLog.i("EventsMediator", "getClientConfigData: network success")
                    ClientConfigStore.isConfigLoaded = true
                    // Serializing and then parsing again converts whatever getData() returns into
                    // a ClientConfigResponse.
                    val res = gson.fromJson(gson.toJson(result.getData()), ClientConfigResponse::class.java)
                    res.data?.config?.destinations?.also { destinations ->
                        ClientConfigStore.setDestinations(destinations)
                        // The response is cached only when weights are also present, so
                        // destinations without weights are applied but not saved.
                        res.data?.config?.weights?.let { weights ->
                            ClientConfigStore.setWeights(weights)
                            eventsRepository.saveClientConfig(gson.toJson(res))
                        }
                    } ?: ClientConfigStore.setDestinations(DestinationDefaults.responseFallback())
                    flushWaitQueue()
                }
                is NetworkResult.ApiError -> {
                    MelvofenLog.d("EventsMediator", "getClientConfigData: network error")
                    loadCachedClientConfig()
                }
                is NetworkResult.Failure -> {
                    loadCachedClientConfig()
                }
            }
        }
    }

    /**
     * An empty cached string leads to cacheFallback() destinations. In both cases the config is
     * marked loaded and the wait queue is flushed.
     */
    private suspend fun loadCachedClientConfig() {
        val clientConfig = eventsRepository.cachedClientConfig()
        if (clientConfig.isNotEmpty()) {
            val res = gson.fromJson(clientConfig, ClientConfigResponse::class.java)
            res.data?.config?.destinations?.let { ClientConfigStore.setDestinations(it) }
            res.data?.config?.weights?.let { ClientConfigStore.setWeights(it) }
        } else {
            MelvofenLog.i("PlugEvents", "Could not find ClientConfig data, Adding DH by default to destinations")
            ClientConfigStore.setDestinations(DestinationDefaults.cacheFallback())
        }
        ClientConfigStore.isConfigLoaded = true
        flushWaitQueue()
    }

    /**
     * Any callback stored for an event is looked up by its eventId and passed along with it, and
     * the whole callback map is cleared afterwards.
     */
    private suspend fun flushWaitQueue() {
        if (ClientConfigStore.isConfigLoaded) {
            mutex.withLock {
                if (waitQueue.isNotEmpty()) {
                    // The snapshot is taken under the collection's own lock so the loop does not
                    // iterate a live synchronized set.
                    val flushedEvents = synchronized(waitQueue) { waitQueue.toList() }
                    for (event in flushedEvents) {
                        eventCallbacks.map { }
                        dispatchEventWithConfig(event, eventCallbacks[event.eventId])
                    }
                    // Only the snapshot is removed, so events added while the loop ran stay queued
                    // for a later flush.
                    waitQueue.removeAll(flushedEvents)
                    eventCallbacks.clear()
                }
            }
        } else {
            mutex.withLock {
                // Without a client config the waiting events are reported as failed
                if (waitQueue.isNotEmpty()) {
                    for (event in waitQueue) {
                        eventCallbacks[event.eventId]?.get()?.error(Throwable("ERROR_IN_CLIENT_CONFIG"))
                    }
                    eventCallbacks.clear()
                }
            }
        }
    }

    /**
     * Copies the current contents into a new list, so later changes to mainQueue do not alter the
     * returned batch.
     */
    internal fun buildMainQueueBatchOf(): EventBatch {
        val events = mutableListOf<EventBody>()
        mainQueue.map { events.add(it) }
        return EventBatch(events)
    }

    /**
     * A TimerTask can be scheduled only once, so createPersistenceTask() has to create a fresh
     * task before the lateinit field is passed to schedule.
     */
    internal fun setPersistentTimerTask() {
        persistenceTimer = Timer()
        createPersistenceTask()
        MelvofenLog.d("EventsMediator", "Starting persistence timer")
        persistenceTimer?.schedule(
            persistenceTimerTask,
            config.persistenceConfig.persistenceInterval,
            config.persistenceConfig.persistenceInterval
        )
        persistenceStarted = true
    }

    /**
     * Example: if the FILTERED rows are a, b and c, and b is still in mainQueue, only a and c are
     * decoded. They are sent again through sendEvent with persist false, keeping their original
     * ids, and are then marked cleared. Calling sendEvent while holding the mutex works because
     * sendEvent takes no lock.
     */
    private fun retrieveFilteredEvents() {
        CoroutineScope(coroutineContext).launch {
            mutex.withLock {
                val listOfEvents = mutableListOf<EventBody>()
                val excludedEventIds = ArrayList<String>()
                mainQueue.map { excludedEventIds.add(it.eventId) }
                inTransitEventIds.map { excludedEventIds.add(it) }
                val listOfAllDBEvents = eventsRepository.filteredEvents(this, excludedEventIds)
                MelvofenLog.d("EventsMediator", "retrieved filtered events: " + listOfAllDBEvents.map { it.eventId })
                listOfAllDBEvents.map {
                    listOfEvents.add(gson.fromJson(it.payload, EventBody::class.java))
                }
                if (listOfEvents.isNotEmpty()) {
                    val clearedEventIds = ArrayList<String>()
                    listOfEvents.map {
                        clearedEventIds.add(it.eventId)
                        sendEvent(it.eventName, it.params, false, it.eventId)
                    }
                    eventsRepository.markCleared(this, clearedEventIds, "FILTERED", 1)
                    MelvofenLog.d("EventsMediator", "cleared from database after retrieval: " + clearedEventIds)
                }
            }
        }
    }

    /**
     * IN_HOUSE is sent immediately. Each other destination receives its own copy, keyed by the
     * enum name. When destinations is null, the map stays empty and the notify job still runs.
     */
    private fun dispatchEvent(event: MelvofenEvent, eventCallback: SoftReference<IEventCallback>? = null) {
        CoroutineScope(coroutineContext).launch {
            mutex.withLock {
                val destinationCallbacks = HashMap<String, MelvofenEvent>()
                event.destinations?.forEach { eventDestination ->
                    addGlobalProps(event)
                    if (eventDestination == EventDestinations.IN_HOUSE) {
                        sendFilteredEvent(FilteredEvent(true, event))
                    }

                    if (eventDestination != EventDestinations.IN_HOUSE) {
                        destinationCallbacks[eventDestination.name] = event.copy()
                    }
                }
                // Notification runs on the main thread as a child of this coroutine.
                launch(Dispatchers.Main, block = NotifyDestinationsRetryJob(eventCallback, destinationCallbacks))
            }
        }
    }

    /**
     * ClientConfigStore.resolve maps each destination to the FilteredEvent it should receive.
     * IN_HOUSE is sent at once, and the other events are handed to NotifyDestinationsJob on the
     * main thread.
     */
    private fun dispatchEventWithConfig(event: MelvofenEvent, eventCallback: SoftReference<IEventCallback>? = null) {
        CoroutineScope(coroutineContext).launch {
            mutex.withLock {
                val destinationCallbacks = HashMap<String, MelvofenEvent>()
                val resolve = ClientConfigStore.resolve(
                    eventDestinations = event.destinations,
                    eventBody = event.copy(),
                )

                resolve.entries.forEach { eventsPerDest ->
                    addGlobalProps(eventsPerDest.value.event)
                    if (eventsPerDest.key == EventDestinations.IN_HOUSE) {
                        sendFilteredEvent(eventsPerDest.value)
                    }

                    if (eventsPerDest.key != EventDestinations.IN_HOUSE) {
                        destinationCallbacks[eventsPerDest.key.toString()] = eventsPerDest.value.event
                    }
                }
                launch(Dispatchers.Main, block = NotifyDestinationsJob(eventCallback, destinationCallbacks))
            }
        }
    }

    /**
     * An empty eventId falls through to sendEvent's default, so a new UUID is used as the body's
     * id.
     */
    private suspend fun sendFilteredEvent(filteredEvent: FilteredEvent) {
        if (filteredEvent.event.eventId.isNotEmpty()) {
            sendEvent(
                filteredEvent.event.eventName,
                filteredEvent.event.params,
                filteredEvent.event.persist,
                filteredEvent.event.eventId
            )
        } else {
            sendEvent(
                filteredEvent.event.eventName,
                filteredEvent.event.params,
                filteredEvent.event.persist
            )
        }
    }

    /**
     * Example: with global props {a=1, b=2} and event params {b=3}, the result is {a=1, b=3}.
     */
    private fun addGlobalProps(event: MelvofenEvent) {
        if (config.isGlobalPropsEnabled) {
            // MelvofenEvent params are on the right, so on a shared key the event's value overrides the
            // global one.
            event.params = (globalPropsManager.globalProps + event.params) as HashMap<String, Any?>
        }
    }

    companion object {
        /**
         * Returns the ids in the same order as the list.
         */
        internal fun formatIds(list: List<EventBody>): List<String> {
            return list.map { it.eventId }
        }
    }

    /**
     * Returns as soon as the job is launched, without waiting for the batch to be sent, and does
     * not suspend.
     */
    internal suspend fun dispatchBatch(eventBatch: EventBatch) {
        CoroutineScope(coroutineContext).launch(block = SendEventBatchJob(eventBatch, this))
    }

    /**
     * Rows whose ids are already in waitQueue are skipped. The rest are decoded into events, added
     * to the queue and marked cleared as UNFILTERED.
     */
    private fun loadStoredEvents() {
        CoroutineScope(coroutineContext).launch {
            mutex.withLock {
                val listOfDBEvents = mutableListOf<MelvofenEvent>()
                val waitQueueEventIds = ArrayList<String>()
                waitQueue.map { waitQueueEventIds.add(it.eventId) }
                val listOfAllDBEvents = eventsRepository.loadAll(this, waitQueueEventIds)
                MelvofenLog.d("EventsMediator", "retrieved unfiltered events: " + listOfAllDBEvents.map { it.eventId })
                listOfAllDBEvents.map { persistedEvent ->
                    listOfDBEvents.add(gson.fromJson(persistedEvent.payload, MelvofenEvent::class.java))
                }
                if (listOfDBEvents.isNotEmpty()) {
                    val eventIds = ArrayList<String>()
                    listOfDBEvents.map { eventIds.add(it.eventId) }
                    waitQueue.addAll(listOfDBEvents)
                    eventsRepository.markCleared(this, eventIds, "UNFILTERED", 1)
                    MelvofenLog.d("EventsMediator", "listOfDBEvents.isNotEmpty case: " + listOfDBEvents)
                }
                // If destinations are already known, the queue is routed here. Each dispatch
                // launches its own coroutine, which waits for this lock to be released. If
                // destinations are not yet known, the events wait for flushWaitQueue.
                if (waitQueue.isNotEmpty() && ClientConfigStore.destinations.isNotEmpty()) {
                    waitQueue.forEach { dispatchEventWithConfig(it) }
                    waitQueue.clear()
                }
            }
        }
    }

    private fun createBatchTask(): TimerTask {
        return object : TimerTask() {
            /**
             * run() executes on the Timer thread and only launches the flush coroutine, so it
             * returns without waiting for the flush.
             */
            override fun run() {
                CoroutineScope(coroutineContext).launch(block = TimerFlushJob(this@EventsMediator))
            }
        }
    }

    private fun createPersistenceTask() {
        persistenceTimerTask = object : TimerTask() {
            override fun run() {
                CoroutineScope(coroutineContext).launch(block = PersistentTimerTaskJob(this@EventsMediator))
            }
        }
    }

    /**
     * A cancelled Timer cannot be reused, which is why scheduleTimer() always builds a new one.
     * Calling this again on an already cancelled timer only repeats cancel and purge.
     */
    internal fun clearTimer() {
        MelvofenLog.d("EventsMediator", "Cancelling BATCH timer")
        if (batchTimer != null) {
            batchTimer!!.cancel()
            batchTimer!!.purge()
            batchTimerStarted = false
        }
    }

    /**
     * Uses the same pattern as clearTimer(): setPersistentTimerTask() creates a new Timer each
     * time it starts.
     */
    private fun cancelPersistenceTimer() {
        MelvofenLog.d("EventsMediator", "Cancelling PERSISTENCE timer")
        if (persistenceTimer != null) {
            persistenceTimer!!.cancel()
            persistenceTimer!!.purge()
            persistenceStarted = false
        }
    }
}
