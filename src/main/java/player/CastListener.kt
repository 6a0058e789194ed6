package player

import android.util.Log
import o.VideoLoggerProvider

/** A session's listener for the cast device's connection changes; it records them in the SDK log. */
class CastListener : CastEventListener {
    override fun onCastStatusChanged(status: Int) {
        VideoLoggerProvider.getInstance().logger.log(Log.INFO, "VideoSession", "cast status $status")
    }
}
