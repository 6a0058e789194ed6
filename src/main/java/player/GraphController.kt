package player

import com.alneren.video.base.VideoSource
import common.AnalyticsEvent
import o.AnalyticsHub
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the playback state of each source for the video analytics (playing, stopped, suspended,
 * reset) and reports each change to the analytics hub as "videoPlaybackState".
 */
object GraphController {
    private val states = ConcurrentHashMap<String, String>()

    fun play(videoSource: VideoSource) = update(videoSource, "playing")

    fun stop(videoSource: VideoSource) = update(videoSource, "stopped")

    fun suspend(videoSource: VideoSource) = update(videoSource, "suspended")

    fun reset(videoSource: VideoSource) {
        update(videoSource, "reset")
        states.remove(videoSource.getUniqueId())
    }

    fun stateOf(videoSource: VideoSource): String? = states[videoSource.getUniqueId()]

    private fun update(videoSource: VideoSource, state: String) {
        val id = videoSource.getUniqueId()
        if (states.put(id, state) != state) {
            val data = HashMap<String, Any?>()
            data["videoId"] = videoSource.getVideoId()
            data["state"] = state
            AnalyticsHub.getInstance().track(AnalyticsEvent("videoPlaybackState", data))
        }
    }
}
