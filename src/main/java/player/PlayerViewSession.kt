package player

import android.view.View
import androidx.media3.common.C
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.PlayerType
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.ExoPlayerView
import com.alneren.video.session.VideoSessionState
import common.PlayerEvent
import common.PlayerEventListener
import java.util.WeakHashMap

/**
 * What a VideoSession and its host view (FCVideoPlayer) ask of the player view they drive, in
 * terms of the view's own members and of its ExoPlayer when the view is an ExoPlayer view. The
 * view's bound session, message listener and source are kept here per view.
 */
private val boundSessions = WeakHashMap<PlayerView, VideoSession>()
private val messageListeners = WeakHashMap<PlayerView, PlayerEventListener>()
private val boundSources = WeakHashMap<PlayerView, VideoSource>()

/** How far behind the live edge a live stream counts as time-shifted (the live offset of a session). */
private const val TIME_SHIFT_TOLERANCE_MS = 5000L

private fun PlayerView.exoPlayer(): ExoPlayer? = (this as? FCBaseExoPlayerView)?.getExoPlayer()

private fun known(value: Long): Long = if (value == C.TIME_UNSET || value < 0) 0L else value

/** Loads the source into the view. */
fun PlayerView.setVideoSource(videoSource: VideoSource) {
    synchronized(boundSources) { boundSources[this] = videoSource }
    loadVideo(videoSource)
}

/** Plays the source again from the start (after an error). */
fun PlayerView.play(videoSource: VideoSource) = setVideoSource(videoSource)

/** Loads the source again, e.g. without the ads that failed to load. */
fun PlayerView.reloadSource(videoSource: VideoSource) = setVideoSource(videoSource)

/** Stops playback and goes back to the start; a later markReady prepares the player again. */
fun PlayerView.reset() {
    pause()
    exoPlayer()?.let {
        it.stop()
        it.seekTo(0)
    }
}

fun PlayerView.suspendPlayback() = pause()

/** Lets playback run (the session is ready to play). */
fun PlayerView.markReady() {
    exoPlayer()?.let {
        if (it.playbackState == Player.STATE_IDLE) {
            it.prepare()
        }
    }
    resume()
}

fun PlayerView.hideSurface() {
    visibility = View.INVISIBLE
}

fun PlayerView.showSurface() {
    visibility = View.VISIBLE
}

fun PlayerView.seekTo(positionMs: Long) {
    exoPlayer()?.seekTo(if (positionMs < 0) 0 else positionMs)
}

/** The ExoPlayer keeps its live window current by itself, so there is nothing to fetch. */
fun PlayerView.refreshInfo() {
    exoPlayer()?.currentTimeline
}

/** Position of the live edge in the current window (its duration); 0 when unknown. */
fun PlayerView.getLiveEdgePosition(): Long = known(exoPlayer()?.duration ?: 0L)

fun PlayerView.getTotalDuration(): Long = known(exoPlayer()?.duration ?: 0L)

fun PlayerView.getDurationMs(): Long = known(exoPlayer()?.contentDuration ?: 0L)

fun PlayerView.getBufferPosition(): Long = known(exoPlayer()?.bufferedPosition ?: 0L)

fun PlayerView.isLiveContent(): Boolean = exoPlayer()?.isCurrentMediaItemLive ?: false

/** True for a live stream played more than the live offset behind its edge. */
fun PlayerView.isTimeShifted(): Boolean {
    val player = exoPlayer() ?: return false
    if (!player.isCurrentMediaItemLive) return false
    val offset = player.currentLiveOffset
    return offset != C.TIME_UNSET && offset > TIME_SHIFT_TOLERANCE_MS
}

/** Bit rate of the video format now playing; 0 when none. */
fun PlayerView.getBitrate(): Long {
    val bitrate = exoPlayer()?.videoFormat?.bitrate ?: return 0L
    return if (bitrate < 0) 0L else bitrate.toLong()
}

fun PlayerView.getPlayerType(): PlayerType =
    synchronized(boundSources) { boundSources[this] }?.getPlayerType() ?: PlayerType.ALNEREN

fun PlayerView.setVideoSession(session: VideoSession) {
    synchronized(boundSessions) { boundSessions[this] = session }
}

fun PlayerView.getVideoSession(): VideoSession? = synchronized(boundSessions) { boundSessions[this] }

/** Sends the view's events to the handler; a later handler replaces this one. */
fun PlayerView.setMessageHandler(handler: PlayerEventListener) {
    val previous = synchronized(messageListeners) { messageListeners.put(this, handler) }
    if (previous != null) {
        removeEventListener(previous)
    }
    addEventListener(handler)
}

/** Ends the view's ads (its ad manager); the content is left as it is. */
fun PlayerView.releaseAds() {
    (this as? ExoPlayerView)?.releaseAds()
}

fun PlayerView.setVolume(volume: Float) {
    if (this is ExoPlayerView) {
        setVolume(volume)
    } else {
        exoPlayer()?.volume = volume
    }
}

/** Resize mode of the player surface: 0 fit, 3 fill, 4 zoom. */
fun PlayerView.setResizeMode(resizeMode: Int) {
    (this as? ExoPlayerView)?.setResizeMode(resizeMode)
}

/** Video scaling mode of the player: 1 fit, 2 crop. */
fun PlayerView.setScalingMode(scalingMode: Int) {
    exoPlayer()?.videoScalingMode = scalingMode
}

/** Limits the adaptive video tracks to this bit rate range; 0 leaves a bound open. */
fun PlayerView.setBitRateRange(minBitRate: Int, maxBitRate: Int) {
    (this as? FCBaseExoPlayerView)?.exoTrackHandler?.setBitrateRange(minBitRate, maxBitRate)
}

/** The tracks of the current stream: video, audio and text. */
fun PlayerView.getVideoInfo(): Map<String, Any?> {
    val handler = (this as? FCBaseExoPlayerView)?.exoTrackHandler ?: return HashMap()
    return hashMapOf(
        "videoTracks" to handler.videoTracks(),
        "audioTracks" to handler.audioTracks(),
        "textTracks" to handler.textTracks(),
    )
}

fun PlayerView.isBuffering(): Boolean = exoPlayer()?.playbackState == Player.STATE_BUFFERING

fun PlayerView.isLive(): Boolean = isLiveContent()

fun PlayerView.getCurrentPosition(): Long = known(exoPlayer()?.currentPosition ?: 0L)

fun PlayerView.getDuration(): Long = getTotalDuration()

/** Duration of the content (without ads); null while it is unknown. */
fun PlayerView.getContentDuration(): Long? {
    val duration = exoPlayer()?.contentDuration ?: return null
    return if (duration == C.TIME_UNSET || duration < 0) null else duration
}

fun PlayerView.isSeekable(): Boolean = exoPlayer()?.isCurrentMediaItemSeekable ?: false

/** What goes with each progress event besides the position: buffer and live edge positions. */
fun PlayerView.getProgressExtras(): Map<String, Any?> = hashMapOf(
    "bufferPosition" to getBufferPosition(),
    "liveEdgePosition" to getLiveEdgePosition(),
    "isTimeShifted" to isTimeShifted(),
)

/** What goes with each play event: the bit rate now playing and whether the stream is time-shifted. */
fun PlayerView.getPlayExtras(): Map<String, Any?> = hashMapOf(
    "bitrate" to getBitrate(),
    "isTimeShifted" to isTimeShifted(),
)

fun PlayerView.reportAdClick() {
    (this as? ExoPlayerView)?.reportAdClick()
}

/** True while an ad break holds the content player. */
fun PlayerView.isAdPlaying(): Boolean = (this as? ExoPlayerView)?.isAdPlaying() == true

/** A session's event for its host view. */
fun FCVideoPlayer.sendMessage(message: PlayerEvent) = onEvent(message)

/** The host came back: a session suspended with it resumes (play resumes a SUSPENDED session). */
fun VideoSession.onHostResume() {
    if (getState() == VideoSessionState.SUSPENDED) {
        play(object : Callback {})
    }
}

/** The host went to the background: a session playing here is suspended; a cast session plays on. */
fun VideoSession.onHostPause() {
    val state = getState()
    if (!isCasting() && (state == VideoSessionState.STARTED || state == VideoSessionState.PLAYING
                || state == VideoSessionState.RESUMED)
    ) {
        suspendSession(object : Callback {})
    }
}

/** The analytics context of the source (its context params), open to values of any type. */
@Suppress("UNCHECKED_CAST")
fun VideoSource.getContextData(): MutableMap<String, Any?> = getContextParams() as MutableMap<String, Any?>
