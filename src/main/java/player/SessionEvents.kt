/*
 * Builds the PlayerEvent objects that sessions and the host view send, each as a name plus a data
 * map. Every builder, the companion's static ones included, goes through the private event helper,
 * which copies the data into a new HashMap before attaching it. Some names are shared by two
 * builders with different keys: "play" comes from playbackStartedEvent and playing, "progress"
 * from progressEvent and progress, and "onError" from errorEvent and error. A host reading one of
 * these names must therefore allow for both key sets.
 */
package player

import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType
import common.PlayerEvent

/**
 * Builds the events a VideoSession and its host view (FCVideoPlayer) send to the host: each carries
 * the event name the host listens for ("play", "progress", "onError", "adStarted" ...) and its data.
 */
class SessionEvents {

    /**
     * Copies the data into a fresh HashMap before handing it to withData, so a map the caller
     * keeps and changes later, such as the extras, is not the one passed on; with no data the
     * event gets an empty map rather than none.
     */
    private fun event(name: String, data: Map<String, Any?> = HashMap()): PlayerEvent =
        PlayerEvent(name).withData(HashMap<String, Any?>(data))

    fun seekEvent(): PlayerEvent = event("seek_completed")

    /**
     * pausedEvent and endEvent build the same events as paused and ended, named "pause" and "end"
     * and carrying the host type's enum name.
     */
    fun pausedEvent(hostType: VideoHostType): PlayerEvent = paused(hostType)

    fun endEvent(hostType: VideoHostType): PlayerEvent = ended(hostType)

    /**
     * Builds a "play" event from a duration, time-shift flag and bit rate passed in directly,
     * unlike playing, which builds the same name from extras and adds isPlaying and isLive.
     */
    fun playbackStartedEvent(hostType: VideoHostType, durationMs: Long, isTimeShifted: Boolean, bitrate: Long): PlayerEvent =
        event(
            "play",
            hashMapOf(
                "hostType" to hostType.name,
                "duration" to durationMs,
                "isTimeShifted" to isTimeShifted,
                "bitrate" to bitrate,
            ),
        )

    fun sessionAttached(): PlayerEvent = event("playerAttached")

    fun refresh(): PlayerEvent = event("refresh")

    fun exitFullscreen(): PlayerEvent = event("event_exit_fullscreen")

    fun enterFullscreen(): PlayerEvent = event("event_enter_fullscreen")

    fun fullscreenChanged(): PlayerEvent = event("event_fullscreen_changed")

    fun rewindClicked(): PlayerEvent = event("event_rewind_button_clicked")

    fun adAnalyticsUpdate(): PlayerEvent = event("adAnalyticsUpdate")

    fun adTimerStart(): PlayerEvent = event("ad_timer_start")

    fun adTapped(): PlayerEvent = event("adTapped")

    fun adSkipped(): PlayerEvent = event("adSkipped")

    fun adStarted(data: Map<String, Any?>): PlayerEvent = event("adStarted", data)

    fun adEnded(): PlayerEvent = event("adEnded")

    fun adBreakStarted(data: Map<String, Any?>): PlayerEvent = event("adBreakStarted", data)

    fun adBreakEnded(): PlayerEvent = event("adBreakEnded")

    fun adTrackingEvent(): PlayerEvent = event("adTrackingEvent")

    fun trackSelected(data: Map<String, Any?>): PlayerEvent = event("onTrackSelected", data)

    fun cuePointsChanged(data: Map<String, Any?>): PlayerEvent = event("onCuePointsChanged", data)

    fun bufferingStarted(): PlayerEvent = event("buffering_started")

    fun bufferingCompleted(): PlayerEvent = event("buffering_completed")

    /**
     * percentComplete may be null; the key is still present, mapped to null.
     */
    fun bufferProgress(percentComplete: Int?): PlayerEvent =
        event("update_buffer_progress", hashMapOf("percentComplete" to percentComplete))

    fun firstFrameRendered(): PlayerEvent = event("onFirstFrameRendered")

    fun prerollLoadingStart(): PlayerEvent = event("preroll_loading_start")

    fun prerollLoadingEnd(): PlayerEvent = event("preroll_loading_end")

    fun ready(): PlayerEvent = event("ready")

    fun ended(hostType: VideoHostType): PlayerEvent = event("end", hashMapOf("hostType" to hostType.name))

    fun paused(hostType: VideoHostType): PlayerEvent = event("pause", hashMapOf("hostType" to hostType.name))

    fun playing(hostType: VideoHostType, isPlaying: Boolean, isLive: Boolean, extras: Map<String, Any?>): PlayerEvent {
        // Extras are copied first and the fixed keys written after, so hostType, isPlaying and
        // isLive replace extras of the same name: with extras {isLive=true, bitrate=800} and
        // isLive false, the event carries isLive=false and bitrate=800.
        val data = HashMap<String, Any?>(extras)
        data["hostType"] = hostType.name
        data["isPlaying"] = isPlaying
        data["isLive"] = isLive
        return event("play", data)
    }

    companion object {
        /**
         * One shared instance lets the companion's static builders reach the private event helper.
         */
        private val events = SessionEvents()

        /** The error as the host sees it: same data (retryType, errorCode, errorMessage ...). */
        fun errorEvent(data: MutableMap<String, Any?>): PlayerEvent = events.event("onError", data)

        fun error(errorCode: String, errorMessage: String, retryType: String, extras: Map<String, Any?>): PlayerEvent {
            // Same order as playing: errorCode, errorMessage and retryType are written after the
            // extras, so they win over extras keys of those names.
            val data = HashMap<String, Any?>(extras)
            data["errorCode"] = errorCode
            data["errorMessage"] = errorMessage
            data["retryType"] = retryType
            return events.event("onError", data)
        }

        fun progressEvent(
            playheadPosition: Long,
            duration: Long,
            liveEdgePosition: Long,
            bufferPosition: Long,
            isLive: Boolean,
            playerType: PlayerType,
        ): PlayerEvent = events.event(
            "progress",
            hashMapOf(
                "playheadPosition" to playheadPosition,
                "duration" to duration,
                "liveEdgePosition" to liveEdgePosition,
                "bufferPosition" to bufferPosition,
                "isLive" to isLive,
                "playerType" to playerType.name,
            ),
        )

        /** Progress of the content as the host view reports it, with the player view's own position and extras. */
        fun progress(
            playheadPosition: Long?,
            duration: Long?,
            currentPosition: Long,
            playerDuration: Long,
            isSeekable: Boolean,
            extras: Map<String, Any?>,
        ): PlayerEvent {
            // playheadPosition and duration can be null, and the keys are then present with null
            // values; like the other fixed keys here, they are written after the extras and
            // replace extras of the same name.
            val data = HashMap<String, Any?>(extras)
            data["playheadPosition"] = playheadPosition
            data["duration"] = duration
            data["currentPosition"] = currentPosition
            data["playerDuration"] = playerDuration
            data["isSeekable"] = isSeekable
            return events.event("progress", data)
        }

        /** The player view has its video set: its track info goes with the event. */
        fun videoSet(videoInfo: Map<String, Any?>): PlayerEvent = events.event("didSetVideo", videoInfo)

        fun videoInfoKnown(data: Map<String, Any?>): PlayerEvent = events.event("videoInfoKnown", data)

        /**
         * A null duration gives change_duration with the key duration mapped to null.
         */
        fun durationChanged(duration: Long?): PlayerEvent =
            events.event("change_duration", hashMapOf("duration" to duration))
    }
}
