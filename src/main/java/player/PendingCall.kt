package player

import com.alneren.video.base.VideoSource

/**
 * A playback handed to a remote (cast) device and not yet finished there: the source it plays and
 * the listener that receives its progress until it is cancelled.
 */
class PendingCall(private val videoSource: VideoSource, private var progressListener: ProgressListener?) {

    fun getVideoSource(): VideoSource = videoSource

    /** Stops delivering progress to the listener, if it is the one registered. */
    fun cancel(listener: ProgressListener) {
        if (progressListener === listener) {
            progressListener = null
        }
    }

    fun isActive(): Boolean = progressListener != null

    fun deliver(event: PlayerEvent?) {
        progressListener?.onProgress(event)
    }
}
