/*
 * Sends one player's events to Conviva video and ad analytics, a SessionReporter and an optional
 * NewRelicTracker for a single VideoSource. The init block builds the analytics objects, reports
 * the playback request and starts the session. It then registers a listener that passes each
 * player VideoEvent to the companion's handleVideoEvent, which dispatches on the event name to the
 * private report methods. Many reports first call buildMetadata, which turns the source's metadata
 * into two maps: one with Conviva property names and a full map under the app's own keys. The
 * ad-break, first-frame and bitrate fields are state shared by those handlers, and onPlaybackEnded
 * or an "end" event releases the analytics objects, after which calls to them are skipped through
 * null checks.
 */
package o

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.media3.exoplayer.ExoPlayer
import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaAnalytics
import com.conviva.sdk.ConvivaSdkConstants
import com.conviva.sdk.ConvivaVideoAnalytics
import com.alneren.video.base.CSAI
import com.alneren.video.base.DAI
import com.alneren.video.base.IMA
import com.alneren.video.base.PlayerView
import com.alneren.video.base.SSAI
import com.alneren.video.base.VideoSource
import java.util.HashMap

/**
 * One instance tracks one playback. The init block at the bottom runs after the property
 * initializers, so sessionTracker, videoAnalytics and adAnalytics are null until it finishes and
 * again after clearAnalyticsSession or onPlaybackEnded.
 */
class ConvivaTracker(context: Context, private val videoSource: VideoSource, videoPlayer: PlayerView) {

    /**
     * Taken from AnalyticsHub when the tracker is built. onPlaybackEnded drops the reference,
     * after which buildMetadata writes a null newRelicTrackerId.
     */
    private var newRelicTracker: NewRelicTracker? = AnalyticsHub.newRelicTracker
    private var sessionTracker: SessionReporter? = null
    /**
     * adAnalytics is built from videoAnalytics in init, and both are released together in
     * clearAnalyticsSession. Every use goes through ?. so calls after release do nothing.
     */
    private var videoAnalytics: ConvivaVideoAnalytics? = null
    private var adAnalytics: ConvivaAdAnalytics? = null

    // Playback and ad tracking state
    private var inAdBreak = false
    /**
     * Set once by checkAdPlayback when the first client-side ad plays before the first frame.
     * Together with firstFrameRendered, it stops handleVideoEvent from posting further checks.
     */
    private var adPlaybackStarted = false
    private var firstFrameRendered = false
    /**
     * Last bitrates seen. onTrackSelected compares all three against the new values and skips the
     * report when none changed. actualBitrate is also the value sent as the ad bitrate metric.
     */
    private var actualBitrate = 0
    private var maxBitrate = 0
    private var selectedBitrate = 0

    /**
     * Does nothing when adAnalytics is null, as it is after clearAnalyticsSession, so ad metrics
     * for "end" and any later events are dropped.
     */
    private fun reportAdMetric(key: String, value: Any) {
        adAnalytics?.reportAdMetric(key, value)
    }

    /**
     * The event data is laid over the metadata properties, so any key they share takes the event's
     * value. The same raw data also goes to the session tracker and to New Relic.
     */
    private fun reportPlaybackFailure(event: VideoEvent) {
        val properties: MutableMap<String, Any?> = HashMap()
        val full: MutableMap<String, Any?> = HashMap()
        buildMetadata(videoSource, properties, full)
        properties.putAll(event.data)
        sessionTracker?.reportSessionError(event.data)
        videoAnalytics?.reportPlaybackFailed(
            event.data["errorCode"] as? String ?: "",
            properties
        )
        newRelicTracker?.sendEvent(event.data)
    }

    /**
     * Forwards only the raw event data to the session tracker. handleVideoEvent uses it for
     * "onWMError" events.
     */
    fun trackVideoEvent(event: VideoEvent) {
        val properties: MutableMap<String, Any?> = HashMap()
        val full: MutableMap<String, Any?> = HashMap()
        buildMetadata(videoSource, properties, full)
        sessionTracker?.sendEvent(event.data)
    }

    /**
     * Conviva gets only the wait-start event, while the session tracker gets the full, app-keyed
     * map.
     */
    fun onUserWaitStarted(videoSource: VideoSource) {
        val properties: MutableMap<String, Any?> = HashMap()
        val full: MutableMap<String, Any?> = HashMap()
        buildMetadata(videoSource, properties, full)
        videoAnalytics?.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_STARTED.toString())
        sessionTracker?.sendStreamInfo(full)
    }

    /**
     * Analytics are released before the session ends, so Conviva sees playback ended first. Both
     * trackers are then dropped, so a second call reports nothing more to them.
     */
    fun onPlaybackEnded(videoSource: VideoSource) {
        val properties: MutableMap<String, Any?> = HashMap()
        val full: MutableMap<String, Any?> = HashMap()
        buildMetadata(videoSource, properties, full)
        clearAnalyticsSession()
        sessionTracker?.let {
            it.endSession(full)
            sessionTracker = null
        }
        newRelicTracker?.let {
            newRelicTracker = null
        }
    }

    /**
     * userIdActive is read before buildMetadata runs. Conviva gets the renamed properties and the
     * session tracker gets the full map.
     */
    fun onContentChanged(videoSource: VideoSource) {
        val properties: MutableMap<String, Any?> = HashMap()
        val full: MutableMap<String, Any?> = HashMap()
        val userIdActive = hasUserId(videoSource.metadata)
        buildMetadata(videoSource, properties, full)
        videoAnalytics?.setContentInfo(properties)
        sessionTracker?.updateSession(userIdActive, full)
    }

    /**
     * The wait-end event and refreshed content info go to Conviva only while videoAnalytics
     * exists. The session metadata update does not depend on it.
     */
    fun onUserWaitEnded(videoSource: VideoSource) {
        val properties: MutableMap<String, Any?> = HashMap()
        val full: MutableMap<String, Any?> = HashMap()
        buildMetadata(videoSource, properties, full)
        videoAnalytics?.let {
            it.reportPlaybackEvent(ConvivaSdkConstants.Events.USER_WAIT_ENDED.toString())
            videoAnalytics?.setContentInfo(properties)
        }
        sessionTracker?.updateMetadata(full)
    }


    /**
     * Only a Boolean true under isPreRoll marks the break as client side. A missing key, false, or
     * a string such as "true" gives SERVER_SIDE.
     */
    private fun onAdBreakStarted(data: Map<String, Any?>) {
        val adType: ConvivaSdkConstants.AdType =
            if (data["isPreRoll"] == true) ConvivaSdkConstants.AdType.CLIENT_SIDE else ConvivaSdkConstants.AdType.SERVER_SIDE
        videoAnalytics?.reportAdBreakStarted(ConvivaSdkConstants.AdPlayer.CONTENT, adType, buildAdInfo(data))
    }

    /**
     * Layers four sources, each overriding the last: ad defaults, then the metadata properties,
     * then the fixed stream URL and position, then values from the event. A key missing from the
     * event keeps its earlier value, except the four first-ad and creative keys, which fall back
     * to NA. If any step throws, the map built so far is returned and the error is logged.
     */
    private fun buildAdInfo(eventdata: Map<String, Any?>): Map<String, Any?> {
        val adInfo: MutableMap<String, Any?> = HashMap()
        try {
            val metadata: MutableMap<String, Any?> = HashMap()
            val full: MutableMap<String, Any?> = HashMap()
            buildMetadata(videoSource, metadata, full)
            //add all default values
            adInfo.putAll(buildAdDefaults())
            //add all metadata
            adInfo.putAll(metadata)
            // Replaces the Conviva.streamUrl that buildMetadata set from streamUrl with the
            // complete URL. A non-null streamUrl in the event replaces it again below.
            adInfo["Conviva.streamUrl"] = videoSource.streamCompleteUrl
            // Example: adBreakPosition "preroll" gives PREROLL, "postroll" gives POSTROLL, and any
            // other value, including null, gives MIDROLL. With no key at all the position is also
            // MIDROLL.
            if (eventdata.containsKey("adBreakPosition")) {
                var position = ConvivaSdkConstants.AdPosition.MIDROLL
                when (eventdata["adBreakPosition"]) {
                    "preroll" -> position = ConvivaSdkConstants.AdPosition.PREROLL
                    "postroll" -> position = ConvivaSdkConstants.AdPosition.POSTROLL
                }
                adInfo["c3.ad.position"] = position
            } else {
                adInfo["c3.ad.position"] = ConvivaSdkConstants.AdPosition.MIDROLL
            }
            // Presence, not value, decides these copies, so a key present with null writes null
            // over the earlier entry. adId here replaces the c3.ad.id that metadataKeys filled
            // from adBreakId.
            if (eventdata.containsKey("adDuration")) adInfo["Conviva.duration"] = eventdata["adDuration"]
            if (eventdata.containsKey("adId")) adInfo["c3.ad.id"] = eventdata["adId"]
            if (eventdata.containsKey("adTitle")) adInfo["Conviva.assetName"] = eventdata["adTitle"]
            if (eventdata.containsKey("adBreakDuration")) adInfo["adBreakDuration"] = eventdata["adBreakDuration"]
            if (eventdata.containsKey("adBreakId")) adInfo["adBreakId"] = eventdata["adBreakId"]
            if (eventdata.containsKey("streamUrl")) {
                if (eventdata["streamUrl"] != null) {
                    adInfo["Conviva.streamUrl"] = eventdata["streamUrl"]
                }
            }
            // The Elvis fallback treats a key present with null the same as a missing key.
            adInfo["c3.ad.firstAdId"] = eventdata["firstAdId"] ?: "NA"
            adInfo["c3.ad.firstAdSystem"] = eventdata["firstAdSystem"] ?: "NA"
            adInfo["c3.ad.creativeId"] = eventdata["creativeId"] ?: "NA"
            adInfo["c3.ad.firstCreativeId"] = eventdata["firstCreativeId"] ?: "NA"
            adInfo["c3.ad.isSlate"] = "NA"
        } catch (ex: Exception) {
            logSessionMessage(Log.ERROR, "exception prepareAdInfoMap", ErrorFormatter.describe(ex))
        }
        return adInfo
    }

    private fun onAdBreakEnded() {
        videoAnalytics?.reportAdBreakEnded()
    }

    private fun onAdStarted(data: Map<String, Any?>) {
        adAnalytics?.reportAdStarted(buildAdInfo(data))
    }

    private fun onAdEnded() {
        adAnalytics?.reportAdEnded()
    }

    /**
     * Acts only inside an ad break and then clears the flag, so a second failure in the same break
     * is not reported. A missing or non-String errorMessage is sent as an empty string.
     */
    private fun reportAdFailure(data: Map<String, Any?>) {
        if (inAdBreak) {
            val errorMessage: String = if (data["errorMessage"] != null && (data["errorMessage"] is String)) data["errorMessage"] as String else ""
            adAnalytics?.reportAdFailed(errorMessage)
            inAdBreak = false
        }
    }

    /**
     * The stitcher label is chosen in order: a client-side provider equal to CSAI.technology()
     * gets one fixed label, otherwise a server-side provider equal to SSAI.daiProvider() gets
     * another, otherwise the raw server-side provider name is used. The technology field uses the
     * same client-side check, while c3.ad.system depends on whether client-side ads are enabled.
     */
    private fun buildAdDefaults(): Map<String, Any?> {
        val defaults: MutableMap<String, Any?> = HashMap()
        val adStitcher: String =
            if (videoSource.clientSideAds.provider == CSAI.technology()) {
                "VMAX"
            } else {
                if (videoSource.serverSideAds.provider == SSAI.daiProvider()) {
                    "Google DAI"
                } else videoSource.serverSideAds.provider
            }
        defaults["c3.ad.adStitcher"] = adStitcher
        defaults["c3.ad.technology"] =
            if (videoSource.clientSideAds.provider == CSAI.technology()) "ClientSide" else "ServerSide"
        defaults["c3.ad.system"] =
            if (videoSource.clientSideAds.isEnabled) videoSource.clientSideAds.provider else videoSource.serverSideAds.provider
        // buildAdInfo overwrites this position with one from the event or with MIDROLL.
        defaults["c3.ad.position"] = ConvivaSdkConstants.AdPosition.MIDROLL
        defaults["c3.ad.mediaFileApiFramework"] = "NA"
        defaults["Conviva.framework"] = "ExoPlayerMedia3"
        defaults["Conviva.frameworkVersion"] = "1.1.1"
        return defaults
    }

    /**
     * Does nothing once videoAnalytics is null, so repeated calls report nothing. An ad still open
     * is ended before playback is reported ended, and inAdBreak itself is left unchanged.
     */
    private fun clearAnalyticsSession() {
        AnalyticsHub.getInstance().logger.log(Log.INFO, "VideoAnalyticsManager", "clearAnalyticsSession")
        if (videoAnalytics != null) {
            if (inAdBreak) {
                if (adAnalytics != null) {
                    adAnalytics!!.reportAdEnded()
                }
            }
            videoAnalytics?.reportPlaybackEnded()
            videoAnalytics?.release()
            // Both objects are released and cleared here, so every later call through ?. is
            // skipped.
            adAnalytics?.release()
            adAnalytics = null
            videoAnalytics = null
        }
    }

    companion object {
        /**
         * Maps each app metadata key to the property name sent to Conviva. buildMetadata walks
         * this map to fill both maps, writing NA for keys the source lacks. Example: contentName
         * "Final" becomes properties["Conviva.assetName"] = "Final" and full["contentName"] =
         * "Final". Several keys keep the same name on both sides.
         */
        private val metadataKeys: MutableMap<String, String> = HashMap()

        init {
            metadataKeys["appName"] = "c3.cm.channel"
            metadataKeys["appVersion"] = "c3.app.version"
            // buildMetadata overwrites the source's advertiserId with the hub viewer id before
            // this map is read.
            metadataKeys["advertiserId"] = "clientId"
            metadataKeys["authorName"] = "c3.cm.name"
            metadataKeys["contentId"] = "c3.cm.id"
            metadataKeys["contentLabel"] = "c3.cm.categoryType"
            metadataKeys["contentName"] = "Conviva.assetName"
            metadataKeys["contentType"] = "c3.cm.contentType"
            metadataKeys["videoContentType"] = "c3.cm.genre"
            metadataKeys["favourite"] = "favourite"
            metadataKeys["tourId"] = "c3.cm.seasonNumber"
            metadataKeys["tourName"] = "c3.cm.seriesName"
            metadataKeys["matchName"] = "c3.cm.showTitle"
            metadataKeys["matchId"] = "c3.cm.episodeNumber"
            metadataKeys["videoTag"] = "videoTag"
            metadataKeys["utm_campaign"] = "utmCampaign"
            metadataKeys["utm_content"] = "utmContent"
            metadataKeys["utm_medium"] = "utmMedium"
            metadataKeys["utm_source"] = "utmSource"
            metadataKeys["utm_term"] = "utmTerm"
            metadataKeys["abTestUserId"] = "abtestUserId"
            metadataKeys["abvariant"] = "abvariant"
            metadataKeys["authorId"] = "authorId"
            // isCast is always overwritten later in buildMetadata from the current cast state,
            // while castDevice is overwritten only when that state's connectionType is 3.
            metadataKeys["isCast"] = "isCast"
            metadataKeys["castDevice"] = "castDevice"
            metadataKeys["commentaryType"] = "commentaryType"
            metadataKeys["hashTag"] = "hashTag"
            // buildMetadata later forces tags to NA in properties, so only the full map keeps the
            // source value.
            metadataKeys["tags"] = "tags"
            metadataKeys["isAutoPlay"] = "isAutoPlay"
            metadataKeys["participated"] = "participated"
            metadataKeys["sectionTitle"] = "sectionTitle"
            metadataKeys["slotPosition"] = "slotPosition"
            metadataKeys["sectionPosition"] = "sectionPosition"
            metadataKeys["screenName"] = "screenName"
            metadataKeys["source"] = "source"
            metadataKeys["sportName"] = "sportName"
            metadataKeys["tourFormat"] = "tourFormat"
            // Filled in by init from the session reporter's id, so it is present before the first
            // buildMetadata call.
            metadataKeys["fcVideoSessionId"] = "fcVideoSessionId"
            metadataKeys["fcMediaSessionId"] = "fcMediaSessionId"
            metadataKeys["utm_url"] = "c3.cm.utmTrackingUrl"
            // adBreakId feeds c3.ad.id, which buildAdInfo replaces when the event carries adId.
            metadataKeys["adBreakId"] = "c3.ad.id"
            metadataKeys["isFreeTrial"] = "isFreeTrial"
            metadataKeys["isRTH"] = "isRTH"
        }

        /**
         * The `handleVideoEvent` function processes various video events based on the provided `VideoEvent` data and
         * tracker status. This function is responsible for handling video events and updating the tracker state accordingly.
         *
         */
        private fun handleVideoEvent(
            tracker: ConvivaTracker, videoPlayer: PlayerView, videoEvent: VideoEvent
        ) {
            // Runs for each event until either flag is set, so several checks may be queued at
            // once. That is why checkAdPlayback checks adPlaybackStarted again. The check reads
            // the player, so it is posted to the main looper rather than run on the caller's
            // thread.
            if (!tracker.firstFrameRendered && !tracker.adPlaybackStarted) {
                // Check for ad-playback start on the UI thread
                val mainThreadHandler = Handler(Looper.getMainLooper())
                mainThreadHandler.post { checkAdPlayback(videoPlayer, tracker, videoEvent) }
            }
            // Event names are matched exactly, and any name not listed falls through to the empty
            // else branch.
            when (videoEvent.name) {
                "SSAILoaded", "CSAILoaded", "UrlPrepareStart", "UrlPrepared", "onAdError", "adClicked" -> {
                    // These names are passed to the session reporter only, and nothing goes to
                    // Conviva.
                    tracker.sessionTracker?.let { sessionTracker ->
                        sessionTracker.handleEvent(
                            videoEvent.name, videoEvent.data
                        )
                    }
                }

                "adStarted" -> {
                    tracker.onAdStarted(videoEvent.data)
                    // Buffering and then playing are both sent on ad start, followed by the last
                    // known bitrate, which is still 0 if no bitrate event has arrived.
                    tracker.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.BUFFERING)
                    tracker.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
                    tracker.reportAdMetric("Conviva.playback_bitrate", tracker.actualBitrate)
                }

                "adSkipped" -> {
                    // Clearing inAdBreak here means a later onError in the same break is not
                    // reported as an ad failure.
                    tracker.inAdBreak = false
                    tracker.adAnalytics?.reportAdSkipped()
                }

                "buffering_started" -> {
                    tracker.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.BUFFERING)
                }

                "httpLoadError" -> {
                    tracker.sessionTracker?.reportLoadError(videoEvent.data)
                    // Load errors are sent to Conviva as warnings, and only when errorCode is a
                    // String. The session tracker always gets the raw data.
                    if (videoEvent.data["errorCode"] != null && videoEvent.data["errorCode"] is String) {
                        tracker.videoAnalytics?.reportPlaybackError(
                            videoEvent.data["errorCode"] as String,
                            ConvivaSdkConstants.ErrorSeverity.WARNING
                        )
                    }
                }

                "end" -> {
                    // Sent before onPlaybackEnded releases adAnalytics, after which reportAdMetric
                    // does nothing.
                    tracker.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.STOPPED)
                    tracker.onPlaybackEnded(tracker.videoSource)
                }

                "buffering_completed" -> {
                    tracker.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
                }

                "onError" -> {
                    // reportAdFailure checks inAdBreak again and clears it, so the playback
                    // failure below is reported after the ad state is reset.
                    if (tracker.inAdBreak) {
                        tracker.reportAdFailure(videoEvent.data)
                    }
                    // An event without a String errorCode is reported to Conviva with an empty
                    // error code.
                    tracker.reportPlaybackFailure(videoEvent)
                }

                "onFirstFrameRendered" -> {
                    // Once this is set, handleVideoEvent stops posting ad-playback checks.
                    tracker.firstFrameRendered = true
                }

                "liveStreamAdLoadError" -> {
                    tracker.sessionTracker?.reportLiveAdLoadError(videoEvent.data)
                    if (videoEvent.data["errorCode"] != null && videoEvent.data["errorCode"] is String) {
                        tracker.videoAnalytics?.reportPlaybackError(
                            videoEvent.data["errorCode"] as String,
                            ConvivaSdkConstants.ErrorSeverity.WARNING
                        )
                    }
                }

                "adEnded" -> tracker.onAdEnded()
                "adBreakStarted" -> {
                    // The flag is set before reporting so that a failure or clearAnalyticsSession
                    // during the break can see it.
                    tracker.inAdBreak = true
                    tracker.onAdBreakStarted(videoEvent.data)
                }

                "adBreakEnded" -> {
                    tracker.inAdBreak = false
                    tracker.onAdBreakEnded()
                }

                "onTrackSelected" -> try {
                    // Only events whose trackGroupType equals 2 are handled. The Int casts and the
                    // selectedVideoTrack map cast throw on missing or differently typed values,
                    // which the catch below prints and ignores.
                    if (videoEvent.data["trackGroupType"] == 2) {
                        val actualBitrate = videoEvent.data["actualBitrate"] as Int
                        val maxBitrate = videoEvent.data["maxBitrate"] as Int
                        val selectedBitrate =
                            (videoEvent.data["selectedVideoTrack"] as MutableMap<*, *>)["bitrate"] as Int
                        // Example: an event with actual 2000000, max 4000000 and selected 2000000
                        // that matches the stored values returns here without sending anything. A
                        // change in any one value updates all three and sends them.
                        if (tracker.actualBitrate == actualBitrate && tracker.maxBitrate == maxBitrate && tracker.selectedBitrate == selectedBitrate) {
                            return
                        }
                        tracker.actualBitrate = actualBitrate
                        tracker.maxBitrate = maxBitrate
                        tracker.selectedBitrate = selectedBitrate
                        val data: MutableMap<String, Any?> = HashMap()
                        data["maxBitrate"] = tracker.maxBitrate
                        data["actualBitrate"] = actualBitrate
                        data["selectedBitRate"] = tracker.selectedBitrate
                        //set Bitrate
                        tracker.sessionTracker?.sendBitrateChange(data)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                "onWMError" -> {
                    tracker.trackVideoEvent(videoEvent)
                }

                "bandwidthReport" -> {
                    (videoEvent.data["actualBitrate"] as? Int)?.let {
                        // A non-Int actualBitrate returns from handleVideoEvent before any metric
                        // is sent. Otherwise the stored value is updated and reported.
                        tracker.actualBitrate = it
                    } ?: return
                    tracker.reportAdMetric("Conviva.playback_bitrate", tracker.actualBitrate)
                }

                "play" -> {
                    tracker.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PLAYING)
                }

                "pause" -> {
                    tracker.reportAdMetric("Conviva.playback_state", ConvivaSdkConstants.PlayerState.PAUSED)
                }

                else -> {}
            }
        }


        /**
         * Starts the break only for the first ad of a group, while the player reports that it is
         * playing an ad, for a source with client-side ads and a non-empty adTagUrl. Any other
         * case leaves the flags unchanged, so a later event can try again.
         */
        private fun checkAdPlayback(videoPlayer: PlayerView, tracker: ConvivaTracker, videoEvent: VideoEvent) {
            if (tracker.adPlaybackStarted) return
            // A player that is null or not an ExoPlayer counts as not playing an ad.
            val playing = (videoPlayer.player as? ExoPlayer)?.isPlayingAd == true
            // currentAdIndexInAdGroup 0 marks the first ad in its group. A null or non-ExoPlayer
            // player gives false.
            val firstAd = (videoPlayer.player as? ExoPlayer)?.currentAdIndexInAdGroup == 0
            var validAd = false
            if (videoPlayer.player != null && playing && firstAd && tracker.videoSource.hasClientSideAds()) {
                validAd = (tracker.videoSource.clientSideAds as IMA).adTagUrl.length > 0
            }
            if (validAd) {
                // The first client-side ad is playing before the first content frame was
                // rendered, so report the ad break start.
                tracker.adPlaybackStarted = true
                tracker.inAdBreak = true
                tracker.onAdBreakStarted(videoEvent.data)
            }
        }

        /**
         * The function `hasUserId` checks if a map contains a non-null "userId" key.
         *
         * @param metadata The `metadata` parameter is a map containing key-value pairs of metadata
         * information. The keys are strings and the values can be of any type (represented by `Any?`).
         *
         * @return A boolean value indicating whether the given metadata map contains a non-null user ID.
         */
        private fun hasUserId(metadata: Map<String, Any?>): Boolean {
            return metadata.containsKey("userId") && metadata["userId"] != null
        }

        /**
         * The function `userIdAsString` retrieves a user ID from a map and returns it as a string, with
         * support for different types of values.
         *
         * @param metadataConfig The `metadataConfig` parameter is a map that contains metadata
         * configuration settings. It may have a key called "userId" which can have different types of
         * values.
         *
         * @return The function `userIdAsString` returns a `String` value.
         */
        private fun userIdAsString(metadataConfig: Map<String, Any?>): String {
            // Example: "abc" is returned as is, 42 becomes "42", and a missing, null or otherwise
            // typed userId, such as a Long, gives "0".
            if (hasUserId(metadataConfig)) {
                if (metadataConfig["userId"] is String) {
                    return metadataConfig["userId"] as String
                } else if (metadataConfig["userId"] is Int) {
                    return (metadataConfig["userId"] as Int).toString()
                }
            }
            return "0"
        }

        /**
         * The function checks if a map contains a user ID and if that user ID is not "0".
         *
         * @param metadata A map containing metadata information, where the keys are strings and the
         * values can be of any type.
         *
         * @return a boolean value.
         */
        private fun hasLoggedInUser(metadata: Map<String, Any?>): Boolean {
            // Only the String "0" counts as logged out here, since an Int 0 is not equal to it.
            return hasUserId(metadata) && !("0" == metadata["userId"])
        }

        /**
         * The function `logSessionMessage` logs a session message under the "VideoSessionManager" tag.
         *
         * @param level The log level of the message.
         * @param tag Text placed before the message.
         * @param message The text that follows the prefix.
         */
        private fun logSessionMessage(level: Int, tag: String, message: String) {
            AnalyticsHub.getInstance().logger.log(level, "VideoSessionManager", "$tag $message")
        }
    }

    /**
     * Order matters: the session reporter is created first so its id is written into the metadata
     * before buildMetadata copies it. adAnalytics needs videoAnalytics, and the listener is
     * registered last so no event is handled before setup finishes.
     */
    init {
        sessionTracker = SessionReporter()
        videoSource.metadata["fcVideoSessionId"] = sessionTracker!!.sessionId
        videoAnalytics = ConvivaAnalytics.buildVideoAnalytics(context)
        adAnalytics = ConvivaAnalytics.buildAdAnalytics(context, videoAnalytics)
        logSessionMessage(Log.INFO, "setupAnalytics", videoSource.assetKey)
        videoAnalytics?.setPlayer(videoPlayer.player)
        val properties: MutableMap<String, Any?> = HashMap()
        val full: MutableMap<String, Any?> = HashMap()
        val userIdActive = hasUserId(videoSource.metadata)
        buildMetadata(videoSource, properties, full)
        videoAnalytics?.reportPlaybackRequested(properties)
        // startSession gets both the full map and the Conviva-named properties.
        sessionTracker?.startSession(userIdActive, full, properties)
        newRelicTracker?.startTracking(videoPlayer, full)
        videoPlayer.addEventListener { event: VideoEvent -> handleVideoEvent(this, videoPlayer, event) }
    }

    /**
     * Falls back to the hub's viewer id unless userId is present and is neither the String "0" nor
     * the Int 0. Example: userId 42 gives "42", while userId "0" or 0 gives the hub id.
     */
    private fun getViewerIdFor(metadataConfig: Map<String, Any?>): String {
        return if (hasUserId(metadataConfig) && ("0" != metadataConfig["userId"]) && (metadataConfig["userId"] != 0)) {
            userIdAsString(metadataConfig)
        } else {
            AnalyticsHub.getInstance().viewerId
        }
    }

    /**
     * Fills two caller-supplied maps: properties with Conviva property names and updatedMetadata
     * with the app's own keys, plus extra fields under their own names. Later writes override
     * earlier ones, so the fixed fields after the metadataKeys loop win over copied values. It
     * also writes advertiserId into the source's metadata map. Any exception is logged, and the
     * maps keep whatever was written before it.
     */
    private fun buildMetadata(
        videoSource: VideoSource,
        properties: MutableMap<String, Any?>,
        updatedMetadata: MutableMap<String, Any?>,
    ) {
        try {
            // The app's viewer id is reported as the advertiser id
            videoSource.metadata["advertiserId"] = AnalyticsHub.getInstance().viewerId
            for (key in metadataKeys.keys) {
                val value: String = metadataKeys.getValue(key)
                if (videoSource.metadata.containsKey(key)) {
                    properties[value] = videoSource.metadata[key]
                    updatedMetadata[key] = videoSource.metadata[key]
                } else {
                    properties[value] = "NA"
                    updatedMetadata[key] = "NA"
                }
            }
            // connectionType 3 adds the device name. Otherwise only isCast false is written, and
            // any castDevice copied from the metadata stays.
            val castState = AnalyticsHub.getInstance().playerConfig.castState
            if (castState.connectionType == 3) {
                updatedMetadata.put("isCast", true)
                properties.put("isCast", true)
                updatedMetadata.put("castDevice", castState.castDevice.name)
                properties.put("castDevice", castState.castDevice.name)
            } else {
                updatedMetadata.put("isCast", false)
                properties.put("isCast", false)
            }
            if (videoSource.clientSideAds.isEnabled) {
                updatedMetadata.put("csaiProvider", videoSource.clientSideAds.provider)
                properties.put("csaiProvider", videoSource.clientSideAds.provider)
            } else {
                updatedMetadata.put("csaiProvider", "NA")
                properties.put("csaiProvider", "NA")
            }
            if (videoSource.serverSideAds.isEnabled) {
                updatedMetadata["ssaiAssetKey"] = videoSource.assetKey
                updatedMetadata["ssaiProvider"] = videoSource.serverSideAds.provider
                properties["ssaiAssetKey"] = videoSource.assetKey
                properties["ssaiProvider"] = videoSource.serverSideAds.provider
            } else {
                updatedMetadata["ssaiAssetKey"] = "NA"
                updatedMetadata["ssaiProvider"] = "NA"
                properties["ssaiAssetKey"] = "NA"
                properties["ssaiProvider"] = "NA"
            }
            if (videoSource.drmDetails != null) {
                updatedMetadata["drmLicenseUrl"] = videoSource.drmDetails!!.licenseUrl
                properties["drmLicenseUrl"] = videoSource.drmDetails!!.licenseUrl
            } else {
                updatedMetadata["drmLicenseUrl"] = "NA"
                properties["drmLicenseUrl"] = "NA"
            }
            // Conviva gets streamUrl as its stream URL, while the complete URL goes under its own
            // key in both maps.
            updatedMetadata["streamUrl"] = videoSource.streamUrl
            properties["Conviva.streamUrl"] = videoSource.streamUrl
            updatedMetadata["streamCompleteUrl"] = videoSource.streamCompleteUrl
            properties["streamCompleteUrl"] = videoSource.streamCompleteUrl
            updatedMetadata["newRelicTrackerId"] = newRelicTracker?.trackerId
            properties["newRelicTrackerId"] = newRelicTracker?.trackerId

            // Session id
            if (videoSource.sessionDetails != null) {
                updatedMetadata["cslSessionId"] = videoSource.sessionDetails?.id
                properties["cslSessionId"] = videoSource.sessionDetails?.id
            } else {
                updatedMetadata["cslSessionId"] = "NA"
                properties["cslSessionId"] = "NA"
            }

            // Viewer id
            val computedViewerId = getViewerIdFor(videoSource.metadata)
            updatedMetadata["viewerId"] = computedViewerId
            properties["Conviva.viewerId"] = computedViewerId
            // The DAI and network-library fields read this.videoSource, the tracker's own source,
            // not the parameter.
            if (this.videoSource.isDaiEnabled) {
                updatedMetadata["daiSdkType"] = (this.videoSource.serverSideAds as DAI).type.name
                properties["daiSdkType"] = (this.videoSource.serverSideAds as DAI).type.name
            }
            // httpVersion "HTTP3" selects the Cronet label, and any other value, including null,
            // selects OkHttp3.
            updatedMetadata["networkLibrary"] =
                if (("HTTP3" == this.videoSource.httpVersion)) "Cronet" else "OkHttp3"
            properties["networkLibrary"] =
                if (("HTTP3" == this.videoSource.httpVersion)) "Cronet" else "OkHttp3"

            val playerName: String = videoSource.playerType.name + " " + "Android"
            updatedMetadata["playerName"] = playerName
            properties["Conviva.playerName"] = playerName
            // app_session_id goes to properties only.
            properties["app_session_id"] = AppSessionHolder.get().sessionId
            updatedMetadata["isLoggedIn"] = hasLoggedInUser(videoSource.metadata)
            properties["isloggedIn"] = hasLoggedInUser(videoSource.metadata)

            //check Live or not
            if (videoSource.metadata.containsKey("contentType")) {
                val videoTag: String = videoSource.metadata["contentType"] as String
                val isLive = "LIVE".equals(videoTag, ignoreCase = true)
                properties["Conviva.isLive"] = isLive
            }
            updatedMetadata["exoPlayerConfigId"] =
                AnalyticsHub.getInstance().config.exoPlayerConfigId
            // These properties are fixed to NA, and tags replaces any value copied through
            // metadataKeys.
            properties["c3.cm.brand"] = "NA"
            properties["c3.cm.affiliate"] = "NA"
            properties["c3.cm.genreList"] = "NA"
            properties["tags"] = "NA"
            properties["exoPlayerConfigId"] =
                AnalyticsHub.getInstance().config.exoPlayerConfigId

            // Copies each remaining source key into the full map without replacing what was
            // written above, so the full map carries all source metadata.
            for (key: String in videoSource.metadata.keys) {
                if (!updatedMetadata.containsKey(key)) {
                    updatedMetadata[key] = videoSource.metadata[key]
                }
            }
            // userId is written last as an Int parsed from userIdAsString, so a missing id becomes
            // 0. A non-numeric String id makes toInt throw, and userId is then left out.
            updatedMetadata["userId"] = userIdAsString(videoSource.metadata).toInt()
        } catch (ex: Exception) {
            logSessionMessage(Log.ERROR, "exception preparePropertiesMap", ErrorFormatter.describe(ex))
        }
    }
}
