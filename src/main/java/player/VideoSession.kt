/*
 * Coordinates one video's playback across a local player view and a cast manager, tracking a
 * VideoSessionState and forwarding derived events to an optional FCVideoPlayer. Public calls such
 * as load, startSession, play, pauseSession, suspendSession and stopSession change the state and
 * drive mobilePlayerView and GraphController. Messages from the view arrive through handleMessage,
 * while cast progress is posted to a Handler before onPlayerEvent reads it. Most state changes go
 * through setState, which notifies the state listener and fires the one-shot release callback on
 * SUSPENDED or FINISHED. load attaches the message handler and hands the source to the view, so it
 * comes before startSession.
 */
package player

import android.os.Handler

import com.alneren.video.FCVideoPlayer
import com.alneren.video.base.DAI
import com.alneren.video.base.DAISDKType
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.VideoHostType
import com.alneren.video.remote.SeekRemoteLiveState
import com.alneren.video.session.VideoSessionState
import common.PlayerEvent as PlayerMessage
import common.PlayerEventListener

class VideoSession(
    private var videoSource: VideoSource,
    private val mobilePlayerView: PlayerView,
    private val remoteMediaManager: CastManager,
    private var videoPlayer: FCVideoPlayer?,
    private val logger: SessionLogger
) {

    /**
     * Counts automatic replays after PLAYER_ERROR or AUTO_RESTART errors, capped by maxRetries and
     * reset to 0 by each "play" message.
     */
    private var retryCount = 0
    /**
     * While non-null, startSession, stopSession, suspendSession and pauseSession skip their local
     * work and seeks send no seek event; clearRemoteSession cancels it and sets it back to null.
     */
    private var pendingCall: PendingCall? = null
    /**
     * Gap between the live edge and the remote playhead, measured in onPlayerEvent after a remote
     * live seek completes and added to the playhead while the view reports time shift.
     */
    private var delta: Long = 0
    private var stateListener: StateListener? = null
    private var releaseCallback: o.SessionReleaseCallback? = null
    private var isCastRegistered = false
    /**
     * The same fallback of 100 is restored by resetSession, by the "end" message and by
     * updatePosition when a message carries no position.
     */
    private var playheadPosition: Long = 100
    /**
     * Falls back to 100 when the source has no duration; resetSession recomputes it the same way,
     * and progress messages and cast events overwrite it.
     */
    private var duration: Long = videoSource.getDuration()?.toLong() ?: 100
    /**
     * A no-argument Handler binds to the Looper of the constructing thread, so cast progress
     * callbacks are run on that thread.
     */
    private val handler = Handler()

    /**
     * Added to the live edge in seekToLive: an edge of 60000 gives a seek position of 65000 for a
     * live stream, and 60000 otherwise.
     */
    private val liveOffset = if (videoSource.isLiveStream()) {
        5000
    } else {
        0
    }

    /**
     * resumeSession rewinds the playhead by this amount, floored at 0: 4500 becomes 3500 and 800
     * becomes 0.
     */
    private var skipIntervalMs = 1000
    private var state = VideoSessionState.CREATED
    private var hostType = VideoHostType.MOBILE
    private var liveState = SeekRemoteLiveState.IDLE

    private val eventFactory = SessionEvents()

    private val maxRetries = 3

    /**
     * Installed on the view by attachMessageHandler during load; every view message goes to
     * handleMessage.
     */
    private val messageHandler = PlayerEventListener { message ->
        handleMessage(message)
    }

    private val castListener: CastEventListener = CastListener()

    /**
     * Passed to pendingCall.cancel in clearRemoteSession; remote events it receives are re-posted
     * through the Handler.
     */
    private val castProgressListener = ProgressListener { remoteSession ->
        postPlayerEvent(remoteSession)
    }

    /**
     * The state is LOADING before the handler is attached, so view replies such as "video_loaded"
     * arrive after that change.
     */
    fun load() {
        log(4, "Load Session")
        setState(VideoSessionState.LOADING)
        attachMessageHandler()

        registerCastListener()
        mobilePlayerView.setVideoSource(videoSource)
    }

    fun getVideoSource(): VideoSource {
        return videoSource
    }

    /**
     * Ignored while a pending call exists; otherwise startPlayback marks the session STARTED and
     * resumes it.
     */
    fun startSession(listener: Callback) {
        log(4, "start Session")
        if (pendingCall == null) {
            startPlayback(listener)
        }
    }

    fun stopSession(listener: Callback) {
        log(4, "stopSession")
        // The graph is stopped in every case, but the reset and listener completion happen only
        // without a pending call, so the listener is not called otherwise.
        GraphController.stop(videoSource)
        if (pendingCall == null) {
            mobilePlayerView.reset()
            resetSession()
            listener.onComplete()
        }
    }

    fun suspendSession(listener: Callback) {
        log(4, "suspendSession ${videoSource.getVideoId()}")
        // The view is suspended in every case; the SUSPENDED state, which fires the release
        // callback, and listener completion need no pending call.
        mobilePlayerView.suspendPlayback()
        if (pendingCall == null) {
            suspendInternal()
            listener.onComplete()
        }
    }

    /**
     * Branches are tried in order: PLAYING is a no-op, FINISHED restarts, SUSPENDED resumes,
     * casting checks the pending call, ERROR replays the source, and otherwise PAUSED becomes
     * RESUMED before onPlayerReady, which acts only in RESUMED or PLAYING.
     */
    fun play(listener: Callback) {
        log(4, "play ${videoSource.getVideoId()}")
        if (state == VideoSessionState.PLAYING) {
            return
        } else if (state == VideoSessionState.FINISHED) {
            startSession(listener)
        } else if (state == VideoSessionState.SUSPENDED) {
            resumeSession(listener)
        } else if (isCasting() && state != VideoSessionState.PLAYING) {
            checkPendingCall()
        } else if (state == VideoSessionState.ERROR) {
            // Assigned directly rather than through setState, so the state listener is not told of
            // this change.
            state = VideoSessionState.RESUMED
            mobilePlayerView.play(videoSource)
        } else if (state != VideoSessionState.PLAYING) {
            if (state == VideoSessionState.PAUSED) {
                state = VideoSessionState.RESUMED
            }
            onPlayerReady()
        }
    }

    /**
     * Skipped while SUSPENDED or FINISHED or with a pending call; the error path in handleMessage
     * calls it before resetting.
     */
    fun pauseSession() {
        log(4, "pause")
        if (state != VideoSessionState.SUSPENDED &&
            state != VideoSessionState.FINISHED &&
            pendingCall == null
        ) {
            pausePlayerUi()
        }
    }

    fun hideSurface() {
        mobilePlayerView.hideSurface()
    }

    fun showSurface() {
        mobilePlayerView.showSurface()
    }

    fun seekTo(position: Int) {
        log(4, "seekTo")
        // The playhead and view are updated even with a pending call; only the seek event is
        // withheld then.
        playheadPosition = position.toLong()
        mobilePlayerView.seekTo(playheadPosition)
        if (pendingCall == null) {
            sendMessage(eventFactory.seekEvent())
        }
    }

    fun seekToLive() {
        mobilePlayerView.refreshInfo()
        val seekPosition = mobilePlayerView.getLiveEdgePosition() + liveOffset

        // With a pending call the seek is marked START in liveState rather than announced;
        // onPlayerEvent measures delta once liveState is COMPLETED.
        if (pendingCall != null) {
            liveState = SeekRemoteLiveState.START
        } else {
            sendMessage(eventFactory.seekEvent())
        }
        playheadPosition = seekPosition
        log(4, "seekToLive ", " seekPosition $seekPosition")
    }

    fun getHostType(): VideoHostType {
        return hostType
    }

    /**
     * Returns to the MOBILE host, restores the default duration and playhead, drops any remote
     * session and the cast listener, then enters FINISHED, which fires the release callback.
     */
    fun resetSession() {
        log(4, "resetSession ", " VideoSession")
        setHostType(VideoHostType.MOBILE)
        duration = videoSource.getDuration()?.toLong() ?: 100
        playheadPosition = 100

        mobilePlayerView.reset()
        clearRemoteSession()
        unregisterCastListener()

        setState(VideoSessionState.FINISHED)
        GraphController.reset(videoSource)
    }

    fun setVideoPlayer(player: FCVideoPlayer?) {
        this.videoPlayer = player
    }

    fun getState(): VideoSessionState {
        return state
    }

    fun isCasting(): Boolean {
        return remoteMediaManager.getSession().getStatus() == 3
    }

    fun getPlayerView(): PlayerView {
        return mobilePlayerView
    }

    fun setStateListener(listener: StateListener?) {
        this.stateListener = listener
    }

    /** Told once, when this session is next suspended or finished. */
    fun setReleaseCallback(callback: o.SessionReleaseCallback?) {
        this.releaseCallback = callback
    }

    /**
     * Events are dropped when no player has been set.
     */
    private fun sendMessage(message: PlayerMessage) {
        videoPlayer?.sendMessage(message)
    }

    /**
     * Registers the cast listener again, since suspendInternal and resetSession remove it.
     */
    private fun resumeSession(listener: Callback) {
        log(4, "resume session")

        registerCastListener()
        playheadPosition = (playheadPosition - skipIntervalMs.toLong()).coerceAtLeast(0)

        if (isCasting()) {
            pausePlayerUi()
            pendingCall?.let {
                // When the pending call is for this same source the session jumps to live and
                // returns without completing the listener.
                if (it.getVideoSource() == videoSource) {
                    seekToLive()
                    return
                }
            }

            // Completed once the local player is paused for the cast playback.
            pauseWithSync(object : Callback {
                override fun onComplete() {
                    setState(VideoSessionState.RESUMED)
                    onPlaybackStarted()
                    listener.onComplete()
                }
            })
        } else {
            // RESUMED must be set before onPlayerReady, which only acts in RESUMED or PLAYING.
            setState(VideoSessionState.RESUMED)
            mobilePlayerView.seekTo(playheadPosition)
            onPlayerReady()
            listener.onComplete()
            // Only live streams go on to seekToLive on the local path; the cast path always
            // reaches it.
            if (!videoSource.isLiveStream()) return
        }
        seekToLive()
    }

    private fun attachMessageHandler() {
        mobilePlayerView.setMessageHandler(messageHandler)
    }

    private fun handleMessage(event: PlayerMessage) {
        // Dispatches on the message name; unknown names are ignored.
        when (event.getName()) {
            "didSetVideo" -> {
                onVideoSet()
            }
            "onError" -> {
                val retryType = event.getData()["retryType"]

                if (retryType == "PLAYER_ERROR"
                    || retryType == "AUTO_RESTART"
                ) {
                    // With maxRetries of 3, the first three consecutive PLAYER_ERROR or
                    // AUTO_RESTART messages each replay the source, and the fourth falls through
                    // to the failure path.
                    if (retryCount < maxRetries) {
                        retryCount++
                        mobilePlayerView.play(videoSource)
                        return
                    }
                }

                if (retryType == "PLAYER_ERROR"
                    || retryType == "AUTO_RESTART"
                    || retryType == "AUTO_RETRY"
                ) {
                    // Rewrites the event's data map in place, so the error event reports
                    // SOURCE_ERROR; other retry types pass through unchanged.
                    event.getData().put("retryType", "SOURCE_ERROR")
                }

                // The session ends in FINISHED, not ERROR, because resetSession runs last; a later
                // play call therefore restarts through startSession.
                pauseSession()
                sendMessage(SessionEvents.errorEvent(event.getData()))
                setState(VideoSessionState.ERROR)
                GraphController.stop(videoSource)
                resetSession()
            }
            "progress" -> {
                updatePosition(event)
            }
            "liveStreamAdLoadError" -> {
                // Ad insertion is disabled, and a DAI insertion is switched to NO_SDK before the
                // source is reloaded.
                videoSource.getAdInsertion().setActive(false)
                if (videoSource.getAdInsertion() is DAI) {
                    (videoSource.getAdInsertion() as DAI).setSdkType(DAISDKType.NO_SDK)
                }
                mobilePlayerView.reloadSource(videoSource)
            }
            "video_loaded" -> {
                // The cast throws if the value is absent or of another type; replacing the source
                // also changes what equals compares.
                videoSource = event.get("videoSource") as VideoSource
                setState(VideoSessionState.LOADED)
            }
            "end" -> {
                playheadPosition = 100
            }
            "play" -> {
                retryCount = 0
                updatePosition(event)
                onPlaying()
            }
            "pause" -> {
                pauseIfPlaying()
            }
        }
    }

    /**
     * The listener is completed synchronously after the state becomes PAUSED and the view is
     * suspended.
     */
    private fun pauseWithSync(listener: Callback) {
        val position = playheadPosition
        setState(VideoSessionState.PAUSED)
        pausePlayerUi()
        listener.onComplete()
    }

    private fun startPlayback(listener: Callback) {
        // The view is given this session before the state becomes STARTED.
        mobilePlayerView.setVideoSession(this)
        setState(VideoSessionState.STARTED)
        resumeSession(listener)
    }

    /**
     * Entering SUSPENDED fires the release callback; the cast listener is removed until
     * resumeSession registers it again.
     */
    private fun suspendInternal() {
        setState(VideoSessionState.SUSPENDED)
        GraphController.suspend(videoSource)
        unregisterCastListener()
    }

    private fun updatePosition(event: PlayerMessage) {
        // Both values are read as Int; a missing position becomes 100, while a missing duration
        // keeps the previous value.
        playheadPosition = (event.get("playheadPosition") as Int?)?.toLong() ?: 100

        (event.get("duration") as Int?)?.let {
            duration = it.toLong()
        }
    }

    private fun onPlaying() {
        setState(VideoSessionState.PLAYING)
    }

    private fun clearRemoteSession() {
        log(4, "clearRemoteSession  ", "")
        setHostType(VideoHostType.MOBILE)

        // The progress listener is cancelled before the call is dropped, so no further remote
        // events are posted for it.
        pendingCall?.let {
            it.cancel(castProgressListener)
            pendingCall = null
        }
    }

    /**
     * Does nothing unless resumed or playing; it starts the graph, marks the view ready and
     * settles on PLAYING.
     */
    private fun onPlayerReady() {
        if (state == VideoSessionState.RESUMED || state == VideoSessionState.PLAYING) {
            onVideoSet()
            mobilePlayerView.markReady()
            setState(VideoSessionState.PLAYING)
        }
    }

    /**
     * A "didSetVideo" message that arrives while loading therefore does not start the graph.
     */
    private fun onVideoSet() {
        if (state == VideoSessionState.RESUMED || state == VideoSessionState.PLAYING) {
            GraphController.play(videoSource)
        }
    }

    private fun pausePlayerUi() {
        mobilePlayerView.suspendPlayback()
        pauseIfPlaying()
    }

    private fun checkPendingCall() {
        pendingCall?.let {
        }
    }

    private fun registerCastListener() {
        // The flag keeps the listener from being registered twice; unregisterCastListener clears
        // it in every case.
        if (!isCastRegistered) {
            log(4, "registerCastListener ")
            isCastRegistered = true
            remoteMediaManager.registerListener(castListener)
        }
    }

    private fun unregisterCastListener() {
        log(4, "unregisterCastListener ")
        isCastRegistered = false
        remoteMediaManager.unregisterListener(castListener)
    }

    private fun setState(newState: VideoSessionState) {
        log(4, "SessionState ", "$newState")
        val oldValue = state
        state = newState
        // Listener and release only react to a real change; the callback is cleared before it
        // runs, so one set inside onReleased is kept for the next release.
        if (oldValue != newState) {
            stateListener?.let { it.onStateChanged(this) }
            if (newState == VideoSessionState.SUSPENDED || newState == VideoSessionState.FINISHED) {
                releaseCallback?.let {
                    releaseCallback = null
                    it.onReleased()
                }
            }
        }
    }

    private fun setHostType(type: VideoHostType) {
        hostType = type
        log(4, "setVideoHostType")
    }

    private fun postPlayerEvent(variable: PlayerEvent?) {
        // Runs onPlayerEvent later on the Handler's thread, not on the thread that delivered the
        // cast event.
        handler.post { onPlayerEvent(variable) }
    }

    private fun onPlayerEvent(variable: PlayerEvent?) {
        variable?.let {
            playheadPosition = it.getLong("playheadPosition")
            duration = mobilePlayerView.getTotalDuration()

            var absolutePlayHeadPosition = playheadPosition

            // Example: with liveState COMPLETED, an edge of 120000 and a remote playhead of 90000
            // give a delta of 30000 and return liveState to IDLE; a later time-shifted event at
            // 95000 then reports 125000.
            if (liveState == SeekRemoteLiveState.COMPLETED) {
                if (mobilePlayerView.getLiveEdgePosition() > playheadPosition) {
                    delta = mobilePlayerView.getLiveEdgePosition() - playheadPosition
                    liveState = SeekRemoteLiveState.IDLE

                    log(
                        4, "setDelta", "LiveEdge ${mobilePlayerView.getLiveEdgePosition()}" +
                            " playHeadPosition $playheadPosition delta $delta"
                    )
                }
            }

            if (mobilePlayerView.isTimeShifted()) {
                absolutePlayHeadPosition = playheadPosition + delta
            }

            if (it.getType() === "PROGRESS") {
                log(
                    2, "mediaEventListener",
                    "progress playHeadPosition $playheadPosition absolutePlayHeadPosition ${absolutePlayHeadPosition} delta $delta"
                )
            } else {
                log(
                    4, "mediaEventListener", "${it.getType()} playHeadPosition $playheadPosition" +
                        " absolutePlayHeadPosition $absolutePlayHeadPosition delta $delta"
                )
            }


            // Remote event types map to session effects; other types only update the position and
            // log.
            when (it.getType()) {
                "DID_PLAY" -> {
                    onPlaybackStarted()
                }
                "PAUSED" -> {
                    pauseIfPlaying()
                    sendMessage(eventFactory.pausedEvent(hostType))
                }
                "PROGRESS" -> {
                    sendMessage(
                        SessionEvents.progressEvent(
                            absolutePlayHeadPosition,
                            duration,
                            mobilePlayerView.getLiveEdgePosition(),
                            mobilePlayerView.getBufferPosition(),
                            mobilePlayerView.isLiveContent(),
                            mobilePlayerView.getPlayerType()
                        )
                    )
                }
                "FINISHED" -> {
                    // A finish that arrives while suspended is ignored, so the session is not
                    // reset.
                    if (state != VideoSessionState.SUSPENDED) {
                        sendMessage(eventFactory.endEvent(hostType))
                        resetSession()
                    }
                }
            }
        }
    }

    private fun onPlaybackStarted() {
        setState(VideoSessionState.PLAYING)
        // The local view is suspended because playback is shown remotely or the view is being
        // taken over.
        mobilePlayerView.suspendPlayback()

        sendMessage(
            eventFactory.playbackStartedEvent(
                hostType,
                mobilePlayerView.getDurationMs(),
                mobilePlayerView.isTimeShifted(),
                mobilePlayerView.getBitrate()
            )
        )
    }

    /**
     * Moves to PAUSED from any state except SUSPENDED, FINISHED and ERROR, including CREATED and
     * LOADING.
     */
    private fun pauseIfPlaying() {
        if (state != VideoSessionState.SUSPENDED &&
            state != VideoSessionState.FINISHED &&
            state != VideoSessionState.ERROR
        ) {
            setState(VideoSessionState.PAUSED)
        }
    }

    /**
     * Every line carries the video id, host type, player type and state, with extraMessage added
     * directly after the state.
     */
    private fun log(logType: Int, logMessage: String, extraMessage: String = "") {
        val videoId = videoSource.getVideoId()
        logger.log(
            logType,
            "VideoSession",
            "$logMessage videoId $videoId videoHostType: $hostType playerType: ${mobilePlayerView.getPlayerType()}" +
                "  videoSessionState $state$extraMessage"
        )
    }

    /**
     * Two sessions are equal when their current video sources are equal, and the "video_loaded"
     * message can replace that source.
     */
    override fun equals(other: Any?): Boolean {
        if (other != null && other is VideoSession) {
            return videoSource == other.getVideoSource()
        }

        return false
    }

}
