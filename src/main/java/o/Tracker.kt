/*
 * Collects analytics events, adds device metadata to them, queues them in an EventDispatcher and
 * later posts them in JSON batches over HTTP. The companion holds one shared Tracker: initialize
 * creates it, the track methods feed events into its dispatcher, and the dispatcher hands batches
 * through EventsConsumer back to sendBatch. sendBatch posts each batch to the main endpoint and,
 * if a pub/sub URL was given, to a second endpoint. Activity lifecycle callbacks resume the
 * dispatcher in the foreground and flush it in the background, and a crash handler flushes before
 * passing the crash on. initialize must run first: track and the setters quietly do nothing
 * without an instance, while sendBatch throws.
 */
package o

import android.app.Application
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * batchingEnabled and pubSubEnabled are nullable, and sendBatch treats null the same as false; a
 * null or empty pubSubBaseUrl leaves the pub/sub client unset.
 */
class Tracker(private val applicationContext: Application,
              crashReportImpl: CrashReporter,
              private var baseUrl: String = "https://events-framework.example/",
              pubSubBaseUrl: String? = null,
              private val batchingEnabled: Boolean? = true,
              private val pubSubEnabled: Boolean? = true)
    : Thread.UncaughtExceptionHandler {

    /**
     * setDebug replaces this client, so sendBatch reads the field fresh on every call.
     */
    private var apiClient: EventsApiClient = EventsApiClient(applicationContext, baseUrl)
    /**
     * Assigned only in init when pubSubBaseUrl is non-empty, so sendBatch must check isInitialized
     * before using it.
     */
    private lateinit var absoluteUrlHttpClient: EventsApiClient
    /**
     * EventsConsumer posts through the companion's current instance, so batches from this
     * dispatcher go out through whichever Tracker is stored there at send time.
     */
    private val eventDispatcher = EventDispatcher(applicationContext, crashReportImpl, EventsConsumer)
    /**
     * Captured once at construction; uncaughtException hands every crash on to it after flushing.
     */
    private val defaultExceptionHandler: Thread.UncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
    /**
     * Starts at 1 and is read and written only by the lifecycle callbacks registered in init.
     */
    var _activityCount = 1

    companion object {
        private var instance: Tracker? = null

        private var serialNumber: String = ""

        /**
         * The first initialize call of an application wins; later calls are ignored, even if they
         * pass different URLs or flags (the host may create a later application in the same
         * process, which gets its own).
         */
        fun initialize(applicationContext: Application, crashReportImpl: CrashReporter,pubSubBaseUrl: String?, batchingEnabled: Boolean?, pubSubEnabled: Boolean?) {
            // Compares by reference: passing the same Application object again does nothing, while
            // a different one, or no instance yet, builds and stores a new Tracker.
            if (instance?.applicationContext !== applicationContext)
                instance = Tracker(applicationContext, crashReportImpl, pubSubBaseUrl = pubSubBaseUrl, batchingEnabled = batchingEnabled, pubSubEnabled = pubSubEnabled)
        }

        fun initialize(applicationContext: Application, crashReportImpl: CrashReporter, baseUrl:String, pubSubBaseUrl: String?, batchingEnabled: Boolean?, pubSubEnabled: Boolean?) {
            if (instance?.applicationContext !== applicationContext)
                instance = Tracker(applicationContext, crashReportImpl, baseUrl, pubSubBaseUrl, batchingEnabled, pubSubEnabled)
        }

        fun setActivityCount(activityCount:Int) {
            instance?.eventDispatcher?.setActivityCount(activityCount)
        }

        fun setFlushDelayMillis(delay: Long){
            instance?.eventDispatcher?.setFlushDelayMillis(delay)
        }

        fun track(name: String, params: Map<String, Any>, overrideParameters: Boolean) {
            /*
             * Check if override of auto device parameters is required or not
             * */
            if (overrideParameters) {
                // Sends params unchanged, with neither device info nor an eventTime added.
                instance?.eventDispatcher?.track(name, params)
                return
            }

            /*
             * Add auto-device parameters to the map
             * */
            instance?.let {
                // Later maps win on duplicate keys, so a caller's "os" replaces the device value,
                // and eventTime always replaces any caller-supplied eventTime.
                it.eventDispatcher.track(name,
                        it.deviceInfo + params + ("eventTime" to "${System.currentTimeMillis()}"))
            }
        }

        fun track(name: String, params: Map<String, Any>) {
            instance?.let {
                it.eventDispatcher.track(name, it.deviceInfo + params + ("eventTime" to "${System.currentTimeMillis()}"))
            }
        }

        fun sendBatch(params: Collection<String>) {
            // Throws a plain Exception when uninitialized, unlike track, which drops the event.
            checkInitialized()
            instance?.apply {
                // A null flag counts as disabled.
                if(batchingEnabled == true) {

                    // Each string is parsed into a JSONObject, and a string that is not a JSON
                    // object throws JSONException out of sendBatch; enqueue sends the request
                    // asynchronously.
                    apiClient.getApi().batchEvent(BatchRequestBody(JSONArray(params.map { JSONObject(it) }))
                    ).enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (debugMode) {
                                params.size
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            if (debugMode) {
                                params.size
                            }
                        }
                    })
                }
                // Needs both a configured pub/sub URL and the flag set to true.
                if(this::absoluteUrlHttpClient.isInitialized && pubSubEnabled == true) {

                    // Rebuilds the same payload from params rather than reusing the first
                    // request's body.
                    absoluteUrlHttpClient.getApi().batchGooglePubSubEvent(BatchRequestBody(JSONArray(params.map { JSONObject(it) }))
                    ).enqueue(object : Callback<Void> {
                        override fun onResponse(call: Call<Void>, response: Response<Void>) {
                            if (debugMode) {
                                params.size
                            }
                        }

                        override fun onFailure(call: Call<Void>, t: Throwable) {
                            if (debugMode) {
                                params.size
                            }
                        }
                    })
                }
            }
        }

        /*
         * Enable debug mode
         * Flips base url to load testing server
         * */

        @Synchronized fun setDebug(enabled: Boolean) {
            instance?.apply {
                debugMode = enabled
                // Only an enabled call with the default URL switches to the load server; disabling
                // leaves the current URL, so setDebug(false) after setDebug(true) stays on the
                // load server.
                baseUrl = when {
                        enabled && baseUrl == "https://events-framework.example/" -> "https://event-framework-load.example/"
                        else -> baseUrl
                }
                // Rebuilt on every call even when the URL is unchanged; the pub/sub client is
                // never touched here.
                apiClient = EventsApiClient(applicationContext, baseUrl)
            }
        }

        private fun checkInitialized() {
            if (instance == null) {
                throw Exception("Tracker not initialised")
            }
        }
    }

    var debugMode = false

    private val deviceInfo: HashMap<String, String> = hashMapOf()

    /**
     * deviceInfo and debugMode are declared above this block, so they are initialized before it
     * writes to them.
     */
    init {
        if(!pubSubBaseUrl.isNullOrEmpty()) absoluteUrlHttpClient = EventsApiClient(applicationContext, pubSubBaseUrl)
        // Started here and again from onFirstStart below.
        eventDispatcher.start()

        applicationContext.registerActivityLifecycleCallbacks(
                object : AppLifecycleCallbacks {
                    override fun getActivityCount(): Int = _activityCount

                    override fun setActivityCount(count: Int) {
                        _activityCount = count
                    }

                    override fun onFirstStart() {
                        eventDispatcher.start()
                    }

                    override fun onStateChanged() {
                        // Foreground resumes dispatching; background flushes pending events.
                        when (DeviceUtils.isAppInForeground(applicationContext)) {
                            true -> eventDispatcher.resume()
                            false -> eventDispatcher.flush()
                        }
                    }
                })

        // Computed once at construction; only eventTime changes per event.
        deviceInfo["app_name"] = DeviceUtils.getAppName(applicationContext)
        deviceInfo["app_version"] = DeviceUtils.getAppVersion(applicationContext)
        deviceInfo["os"] = DeviceUtils.getOs()
        deviceInfo["mobile"] = DeviceUtils.getMobile()
        deviceInfo["model"] = DeviceUtils.getModel()
        deviceInfo["os_version"] = DeviceUtils.getOsVersion()
        deviceInfo["screen_resolution"] = DeviceUtils.getScreenResolution(applicationContext)
        deviceInfo["network_provider"] = DeviceUtils.getNetworkProvider(applicationContext)
        deviceInfo["device_name"] = DeviceUtils.getModel()

        if (serialNumber.isNotEmpty()) {
            deviceInfo["_sn"] = serialNumber
        }
    }

    /**
     * finally makes sure the original handler still gets the crash even if flush throws.
     */
    override fun uncaughtException(crashingThread: Thread?, exception: Throwable?) {
        try {
            eventDispatcher.flush()
        } finally {
            defaultExceptionHandler.uncaughtException(crashingThread, exception)
        }
    }
}
