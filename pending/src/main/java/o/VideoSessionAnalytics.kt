/*
 * Tracks one video playback session and reports its lifecycle, errors and other events as named
 * AnalyticsEvent objects posted to the shared AnalyticsEventBus. Almost every public call stores
 * the map it receives in sessionMap, and later error, ad and custom-event reports merge that
 * stored map into their own payload. HTTP-load and bitrate reports merge only the keys listed by
 * AnalyticsKeys. Flags decide whether updateSession sends a started or an updated event, let each
 * startSession be followed by one end event, and send the monitored event only after
 * markUnmonitored.
 */
package o

import java.util.UUID

class VideoSessionAnalytics {
    /**
     * Built once per instance by joining the configured prefix, the current time in milliseconds
     * and a random UUID with no separators.
     */
    val sessionId = "${AnalyticsConfig.getInstance().getSessionPrefix()}${System.currentTimeMillis()}${UUID.randomUUID()}"
    private var unmonitored = false
    /**
     * Starts true and is set true again by startSession, so only the first endSession after each
     * start posts the end event.
     */
    private var sessionEndPending = true
    /**
     * Cleared by sendSessionStarted; updateSession uses it to choose between the started and the
     * updated event.
     */
    private var sessionStartPending: Boolean = true
    /**
     * Holds the last map passed to a public call and stays null until the first one; later reports
     * merge its entries into their payloads.
     */
    private var sessionMap : MutableMap<String, Any>? = null

    /**
     * The caller's fcMap is changed in place when included is true. The Conviva event depends only
     * on the config, not on included.
     */
    fun startSession(included: Boolean, fcMap: MutableMap<String, Any>, convivaMap: MutableMap<String, Any>) {
        sessionEndPending = true
        sessionMap = fcMap
        if(included) {
            fcMap["eventFlow"] = "startAnalyticsSession"
            this.sendSessionStarted(fcMap)
        }
        if (AnalyticsConfig.getInstance().isConvivaEnabled()) {
            this.sendConvivaSessionStarted(convivaMap)
        }
    }

    fun updateSession(included: Boolean, fcMap: MutableMap<String, Any>) {
        sessionMap = fcMap

        when {
            included -> {
                // For example, an included update that comes before any started event posts
                // videoSessionStarted with eventFlow set to updateAnalyticsSession; later included
                // updates post videoSessionUpdated. When included is false, only sessionMap
                // changes.
                if(sessionStartPending) {
                    fcMap["eventFlow"] = "updateAnalyticsSession"
                    this.sendSessionStarted(fcMap)
                } else {
                    this.sendSessionUpdated(fcMap)
                }
            }
        }
    }

    fun markUnmonitored(fcMap: MutableMap<String, Any>) {
        unmonitored = true
        sessionMap = fcMap

        // Posts on every call, while markMonitored posts only once after each markUnmonitored.
        AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent("videoSessionUnmonitored", fcMap))
    }

    fun markMonitored(fcMap: MutableMap<String, Any>) {
        sessionMap = fcMap

        if(unmonitored) {
            unmonitored = false
            AnalyticsEventBus.Companion.getInstance()
                .post(AnalyticsEvent("videoSessionMonitored", fcMap))
        }
    }

    private fun sendSessionStarted(map: MutableMap<String, Any>) {
        sessionStartPending = false
        sessionMap = map
        AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent("videoSessionStarted", map))
    }

    private fun sendConvivaSessionStarted(map: MutableMap<String, Any>) {
        AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent("convivaVideoSessionStarted", map))
    }

    private fun sendSessionUpdated(map: MutableMap<String, Any>) {
        sessionMap = map
        AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent("videoSessionUpdated", map))
    }

    fun reportSessionError(errorMap: MutableMap<String, Any>) {
        // putAll runs after the caller has filled errorMap, so a session key with the same name
        // overwrites the caller's value.
        sessionMap?.let { errorMap.putAll(it) }
        AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent("videoSessionError", errorMap))
    }

    fun reportPlaybackError(errorMap: MutableMap<String, Any>) {
        sessionMap?.let { errorMap.putAll(it) }
        AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent("videoSessionError", errorMap))
    }

    fun reportAdLoadError(errorMap: MutableMap<String, Any>) {
        sessionMap?.let { errorMap.putAll(it) }
        AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent("liveStreamAdLoadError", errorMap))
    }

    fun reportHttpLoadError(errorMap: MutableMap<String, Any>)  {
        // Only allowed keys are merged here; if filtering throws, the stack trace is printed and
        // the report is still posted with an empty merge.
        errorMap.putAll(collectFilteredMap())
        AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent("httpLoadError", errorMap))
    }

    fun reportBitrateUpdate(bitRateMap: MutableMap<String, Any>)  {
        bitRateMap.putAll(collectFilteredMap())
        AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent("videoBitrateUpdate", bitRateMap))
    }

    fun sendEvent(event: String, fcMap: MutableMap<String, Any>) {
        sessionMap?.let { fcMap.putAll(it) }
        AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent(event, fcMap))
    }

    private fun collectFilteredMap(): MutableMap<String, Any> {
        var metaMap: MutableMap<String, Any> = HashMap()

        try {
            metaMap = sessionMap?.filterKeys {
                it in AnalyticsKeys.Companion.getAllowedKeys()
            }?.toMutableMap() ?: HashMap()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return metaMap
    }

    private fun sendSessionEnd(map: MutableMap<String, Any>) {
        sessionMap = map
        // Repeated endSession calls after the first only replace sessionMap and post nothing.
        if(sessionEndPending) {
            sessionEndPending = false
            AnalyticsEventBus.Companion.getInstance().post(AnalyticsEvent("videoSessionEnd", map))
        }
    }

    fun endSession(fcMap: MutableMap<String, Any>) {
        sessionMap = fcMap
        sendSessionEnd(fcMap)
    }
}
