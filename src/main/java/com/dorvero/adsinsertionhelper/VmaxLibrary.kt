/*
 * Watches an ExoPlayer's metadata for SCTE-35 event messages and turns each new one into a cue-out
 * callback plus a timer task due when the break's duration runs out. processTag and handleTimerEnd
 * schedule the same kind of start and end tasks for breaks signalled by tags. Callbacks made in
 * this class are posted to the main looper, except the invalid-event error, while scheduled tasks
 * run on one daemon Timer thread. lastTagId is shared by both paths, so a tag id seen by either is
 * ignored by the other too. addSCTE35Listener must come first, and removeSCTE35Listener detaches
 * and cancels pending tasks.
 */
package com.dorvero.adsinsertionhelper

import android.os.Handler
import android.os.Looper
import androidx.media3.common.Metadata
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.extractor.metadata.emsg.EventMessage
import com.dorvero.adsinsertionhelper.models.DashAdEvent
import com.dorvero.ng.utilities.VmaxLogger
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.atomic.AtomicReference

/**
 * Reads ad break signals from a content player: SCTE-35 event messages (DASH emsg) in the stream's
 * metadata become cue-out and, after the break's duration, cue-in on the listener (main thread).
 */
class VmaxLibrary(exoPlayer: Any) {

    /** Errors in reading the signals. */
    enum class VmaxSCTE35Error {
        PLAYER_NOT_SUPPORTED, INVALID_EVENT
    }

    /**
     * Main-looper handler: listener callbacks and player listener changes go through it, so the
     * code here never calls them from the timer thread.
     */
    internal val handler = Handler(Looper.getMainLooper())
    internal var scte35Listener: VmaxSCTE35Listener? = null
    internal var timerTaskStart: TimerTask? = null
    internal var timerTaskEnd: TimerTask? = null
    internal var lastTag: String? = null
    internal var lastTagId: String? = null
    internal var lastDashAdEvent: DashAdEvent? = null
    /**
     * Daemon timer (second argument true), so its thread does not keep the process alive; all
     * start and end tasks share its one thread.
     */
    private val timer = Timer("vmax-scte35", true)
    /**
     * Null when the given object is not an ExoPlayer; then adding a listener only reports
     * PLAYER_NOT_SUPPORTED.
     */
    private val player: ExoPlayer? = exoPlayer as? ExoPlayer

    private val playerListener = object : Player.Listener {
        override fun onMetadata(metadata: Metadata) {
            for (i in 0 until metadata.length()) {
                val entry = metadata.get(i)
                if (entry is EventMessage) onEventMessage(entry)
            }
        }
    }

    fun addSCTE35Listener(listener: VmaxSCTE35Listener) {
        scte35Listener = listener
        if (player == null) {
            handler.post { listener.onError(VmaxSCTE35Error.PLAYER_NOT_SUPPORTED) }
            return
        }
        // The listener is stored at once but attached to the player only when the main looper runs
        // this post.
        handler.post { player.addListener(playerListener) }
    }

    fun removeSCTE35Listener(listener: VmaxSCTE35Listener) {
        // Clears the stored listener only if it is the same instance; the player listener and
        // pending tasks are dropped either way.
        if (scte35Listener === listener) scte35Listener = null
        player?.let { p -> handler.post { p.removeListener(playerListener) } }
        timerTaskStart?.cancel()
        timerTaskEnd?.cancel()
        timerTaskStart = null
        timerTaskEnd = null
    }

    internal fun log(message: String) {
        VmaxLogger.showDebugLog(message)
    }

    private fun onEventMessage(event: EventMessage) {
        if (!event.schemeIdUri.startsWith("urn:scte:scte35")) return
        val id = event.id.toString()
        // A repeat of the last accepted id is ignored, so one break gives one cue-out.
        if (id == lastTagId) return
        // Invalid events do not update lastTagId, so every repeat of one reports INVALID_EVENT
        // again; this error is delivered directly, not posted.
        if (event.durationMs <= 0 || event.durationMs == androidx.media3.common.C.TIME_UNSET) {
            scte35Listener?.onError(VmaxSCTE35Error.INVALID_EVENT)
            return
        }
        lastTagId = id
        // Break start is the player's position when the message is read, or 0 without a player.
        val startMs = player?.currentPosition ?: 0L
        lastDashAdEvent = DashAdEvent(id, event, startMs, event.durationMs, 0L)
        log("scte>>>>>>>>adEvent>>>>> cue out $id for ${event.durationMs} ms")
        handler.post { scte35Listener?.onCueOut(0L, event.durationMs) }
        // Cancelling first keeps one end task pending; for example a 30000 ms event schedules it
        // 30 s from now.
        timerTaskEnd?.cancel()
        val end = VmaxLibraryAddSCTE35ListenerOnTimelineChangedClosure2x1x1(this)
        timerTaskEnd = end
        timer.schedule(end, event.durationMs)
    }

    /** A cue-out tag read with its delay (ms until the break) and duration: schedules the break. */
    internal fun processTag(tagId: String, timeToStartMs: Long, durationMs: Long) {
        if (tagId == lastTagId) return
        lastTagId = tagId
        lastTag = "EXT-X-CUE-OUT"
        timerTaskStart?.cancel()
        // A new task each time, since a TimerTask can be scheduled only once; the delay and
        // duration go in AtomicReference holders.
        val start = VmaxLibraryProcessTagClosure7x3(this, AtomicReference(timeToStartMs), AtomicReference(durationMs))
        timerTaskStart = start
        handler.post { scte35Listener?.willCueOut(timeToStartMs) }
        // Negative delays become 0 because Timer.schedule rejects a negative delay; for example
        // -500 ms schedules the task at once.
        timer.schedule(start, maxOf(0L, timeToStartMs))
    }

    /** Schedules the cue-in at the end of a break that started elapsedMillis ago. */
    internal fun handleTimerEnd(elapsedMillis: Long, durationMillis: Long) {
        timerTaskEnd?.cancel()
        val end = VmaxLibraryHandleTimerEndClosure(this, elapsedMillis, 0L)
        timerTaskEnd = end
        handler.post { scte35Listener?.willCueIn(durationMillis) }
        // Time left in the break: duration 30000 with 12000 elapsed schedules the end 18000 ms
        // from now; elapsed beyond the duration schedules it at once.
        timer.schedule(end, maxOf(0L, durationMillis - elapsedMillis))
    }
}
