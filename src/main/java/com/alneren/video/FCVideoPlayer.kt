/*
 * Hosts a video player inside a RelativeLayout and ties it to one VideoSource at a time. A source
 * arrives through setVideoSource, startVideoSession or setPlay. Once the host is ready (mount or
 * onHostReady), afterVideoSourceReceived gets a PlayerSession from SessionManager, takes its
 * PlayerView, wires the view's events and the network listener, and lets
 * processNextVideoSessionState move the session on by its state. Session state changes come back
 * through onStateChanged, and raw player events are renamed in onEventInternal and sent out
 * through onEvent. hostState is driven by window attach and detach and by pauseHost and
 * resumeHost, and it decides whether a session may be played or paused.
 */
package com.alneren.video

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.widget.RelativeLayout
import com.alneren.video.base.PlayerView
import com.alneren.video.base.VideoSource
import com.alneren.video.models.HostState
import com.alneren.video.models.PlayerType
import com.alneren.video.models.VideoHostType
import com.alneren.video.network.NetworkUtil
import com.alneren.video.session.VideoSessionState
import common.PlayerEvent
import common.PlayerEventListener
import o.PlayerSession
import o.SessionManager
import o.VideoLogger
import o.VideoModule
import o.VideoSdk
import player.*
import player.Callback as VideoSessionCallback
import player.SessionEvents
import player.StateListener
import util.Callback

/**
 * Host view that binds one VideoSource to a shared VideoSession from SessionManager, forwards
 * the session's player events to registered listeners, and drives play, pause and close from view
 * and host lifecycle calls.
 */
open class FCVideoPlayer : RelativeLayout, StateListener {
    /**
     * The requested bit rate is kept here, with minBitRate and maxBitRate, so updateBitRates can
     * put it on each new player view; a value that was never set passes on as 0.
     */
    private var bitRate: Int = 0
    /**
     * Player view of the current session, null until afterVideoSourceReceived attaches one; every
     * view-backed getter falls back to a default while it is null.
     */
    private var playerView: PlayerView? = null
    /**
     * Guards registerForEvents so the view and network listeners are added once; it is read and
     * written under synchronized(this).
     */
    private var isRegistered = false
    /**
     * Set by pauseHost and cleared by resumeHost, so analytics onForeground is sent only after a
     * matching pauseHost has sent onBackground.
     */
    private var isSynced = false
    /**
     * Holder of the session attached to this view, cleared when the session reaches FINISHED; most
     * calls here do nothing while it is null.
     */
    private var sessionHolder: PlayerSession? = null
    private var maxBitRate: Int = 0
    /**
     * Until this is true, startVideoSession only stores the source, and onHostReady or mount
     * attaches it later.
     */
    private var isHostReady = false
    private var minBitRate: Int = 0
    private lateinit var videoSource: VideoSource
    /**
     * Stored so it can be put on each player view that is attached later.
     */
    private var volume = 1F
    private val logger: VideoLogger = VideoSdk.getInstance().logger
    private val eventHelper = SessionEvents()
    private val listeners: MutableList<PlayerEventListener> = ArrayList()
    private var hostState = HostState.CREATED
    /**
     * Cleared on the first play event for the life of this view, not per source, so the seek to
     * the live edge happens once.
     */
    private var isFirstPlay = true
    /**
     * Lets afterVideoSourceReceived attach a given source once; startVideoSession and the FINISHED
     * state set it again.
     */
    private var isNewSource = true
    /**
     * The same callback object is passed to every play, startSession and stopSession call.
     */
    private val sessionListener = SessionCallback()
    /**
     * Kept in a field so removeEventListener gets the same instance that addEventListener was
     * given.
     */
    private val eventListener = PlayerEventListener { onEventInternal(it) }

    // Set when a lost network paused playback that was running, so only that playback resumes.
    private var resumeAfterNetwork = false

    // A state of 0 means the network is gone: stop playback and report the error.
    private val networkListener = NetworkUtil.Listener { state ->
        printLogs(Log.INFO, "networklistener $state")
        // State changes are handled on the main thread, since they pause and resume playback and
        // send events from the view.
        Handler(Looper.getMainLooper()).post {
            if (state == 0) {
                // Only playback that was running or buffering when the network dropped is marked
                // for a later resume.
                if (isPlaying() || isBuffering()) {
                    resumeAfterNetwork = true
                }
                setPlay(false)
                onEvent(
                    SessionEvents.error(
                        "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED",
                        "Network is not available",
                        "NO_INTERNET",
                        HashMap()
                    )
                )
            } else if (resumeAfterNetwork && hostState == HostState.RESUMED) {
                // The flag is cleared before resuming so a later reconnect does not resume again;
                // a host that is not RESUMED keeps the flag for the next reconnect.
                resumeAfterNetwork = false
                setPlay(true)
            }
        }
    }

    /**
     * Lets subclasses set readiness without attaching a source, unlike onHostReady; setting it
     * false makes the next mount call onInstanceCreated again.
     */
    protected fun setHostReady(ready: Boolean) {
        isHostReady = ready
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr, 0)

    fun getLogger(): VideoLogger {
        return logger
    }

    /**
     * Marks the host ready and attaches any pending source; a source that is already attached is
     * skipped because isNewSource is false.
     */
    fun onHostReady() {
        isHostReady = true
        afterVideoSourceReceived()
    }

    /**
     * Falls back to ALNEREN while no source has been set.
     */
    fun getPlayerType(): PlayerType {
        if (::videoSource.isInitialized) {
            return videoSource.getPlayerType()
        }
        return PlayerType.ALNEREN
    }

    /**
     * Attaches the stored source to a session and player view. It does nothing without a source,
     * with a source whose URL is not valid, or when that source was already attached (isNewSource
     * false).
     */
    private fun afterVideoSourceReceived() {
        printLogs(Log.INFO, TAG, "afterVideoSourceReceived")
        if (::videoSource.isInitialized) {
            if (videoSource.isUrlValid() && isNewSource) {
                printLogs(Log.INFO, TAG, "afterVideoSourceReceived  success")
                // Cleared before the LOADING check below, so an early return still counts this
                // source as handled.
                isNewSource = false
                setBackgroundColor(Color.BLACK)
                // A holder is reused only while it has a session and holds this very source
                // object; an equal but distinct VideoSource object gets a new session from
                // SessionManager.
                if (sessionHolder?.videoSession == null ||
                    sessionHolder?.videoSource !== videoSource
                ) {
                    sessionHolder = SessionManager.createSession(videoSource, this)
                }
                // While the session is still LOADING, no view or listeners are wired here.
                if (sessionHolder?.videoSession != null
                    && sessionHolder!!.videoSession.getState() == VideoSessionState.LOADING
                ) {
                    return
                }
                // Unregistering before playerView is replaced removes the listener from the old
                // view. Done after the swap, it would remove it from the new view and leave the
                // old view sending events.
                unregisterForEvents()
                playerView = sessionHolder!!.videoSession.getPlayerView()
                playerView?.setVolume(volume)
                registerForEvents()
                // The state listener is set before processNextVideoSessionState, so state changes
                // caused by that step reach onStateChanged.
                sessionHolder!!.videoSession.setStateListener(this)
                processNextVideoSessionState(sessionHolder!!.videoSession)
                onSessionAttached()
                onEvent(eventHelper.sessionAttached())
            }
        }
    }

    /**
     * Moves the session one step by its state: PAUSED seeks to live and plays, CREATED loads,
     * LOADED is started and SUSPENDED resumed through SessionManager.runWhenReleased. It acts only
     * when the holder's session is not PLAYING and the host is RESUMED or the session is casting.
     */
    private fun processNextVideoSessionState(
        videoSession: VideoSession?
    ) {
        printLogs(
            Log.INFO,
            TAG,
            "$PROCESS_NEXT ${videoSession?.getState()} $hostState"
        )
        // Being attached or just created counts as resumed here, so a session can start as soon as
        // the view is ready.
        if (hostState == HostState.ATTACHED || hostState == HostState.CREATED) {
            hostState = HostState.RESUMED
        }
        if (sessionHolder != null) {
            // The PLAYING check reads the holder's session, while the switch below reads the
            // session passed in.
            if (sessionHolder!!.videoSession.getState() != VideoSessionState.PLAYING
                && videoSession != null && (hostState == HostState.RESUMED
                        || videoSession.isCasting())
            ) {
                when (videoSession.getState()) {
                    VideoSessionState.PAUSED -> {
                        seekToLive()
                        videoSession.play(sessionListener)
                    }
                    VideoSessionState.CREATED -> videoSession.load()
                    VideoSessionState.LOADED -> scheduleStart(videoSession)
                    VideoSessionState.SUSPENDED -> scheduleResume(videoSession)
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Runs on didSetVideo: it puts the stored bit rates back, sets resize mode 0 and scaling mode
     * 1, reports the view's video info and then calls onPlayerReady; without a player view nothing
     * happens.
     */
    private fun applyInitialSettings() {
        if (playerView != null) {
            updateBitRates()
            setResizeMode(0)
            setScalingMode(1)
            onEvent(SessionEvents.videoSet(playerView!!.getVideoInfo()))
            onPlayerReady()
        }
    }

    /**
     * Does nothing until a source has been set.
     */
    fun setPlay(play: Boolean) {
        if (::videoSource.isInitialized) {
            setPlay(play, videoSource)
        }
    }

    /**
     * With play true, a source that needs a new session (see shouldStartNewSession) goes through
     * startVideoSession. Otherwise a session that is not SessionManager's current one is resumed
     * through scheduleResume, and the current one is played directly. With play false the session
     * is paused and newSource is ignored.
     */
    fun setPlay(play: Boolean, newSource: VideoSource) {
        printLogs(
            Log.INFO,
            TAG,
            "$SET_PLAY $play"
        )
        if (play) {
            if (shouldStartNewSession(newSource)) {
                startVideoSession(newSource)
            } else {
                if (sessionHolder?.videoSession != null &&
                    SessionManager.getVideoSession() != sessionHolder!!.videoSession
                ) {
                    scheduleResume(sessionHolder!!.videoSession)
                    return
                }
                if (sessionHolder?.videoSession != null) {
                    sessionHolder!!.videoSession.play(sessionListener)
                }
            }
        } else {
            sessionHolder?.videoSession?.pauseSession()
        }
    }

    /**
     * Returns false only when a holder exists, a source is set, the given source equals it by
     * VideoSource.equals (its unique id) and the session is neither FINISHED nor ERROR. For
     * example, a source with the same content id and path as the current one gives false while the
     * session plays, and true once it has FINISHED.
     */
    private fun shouldStartNewSession(source: VideoSource): Boolean {
        if (sessionHolder != null && ::videoSource.isInitialized) {
            if (source == videoSource) {
                if (sessionHolder?.videoSession?.getState() != VideoSessionState.FINISHED
                    && sessionHolder?.videoSession?.getState() != VideoSessionState.ERROR
                ) {
                    return false
                }
            }
        }
        return true
    }

    fun seekTo(position: Int) {
        sessionHolder?.videoSession?.seekTo(position)
    }

    fun seekToLive() {
        sessionHolder?.videoSession?.seekToLive()
    }

    fun setResizeMode(resizeMode: Int) {
        playerView?.setResizeMode(resizeMode)
    }

    fun setScalingMode(zoomMode: Int) {
        playerView?.setScalingMode(zoomMode)
    }

    fun setVolume(volume: Float) {
        this.volume = volume
        playerView?.setVolume(volume)
    }

    fun setBitRate(bitRate: Int) {
        this.bitRate = bitRate
        playerView?.updateBitRate(bitRate)
    }

    fun setBitRange(minBitRate: Int, maxBitRate: Int) {
        this.maxBitRate = maxBitRate
        this.minBitRate = minBitRate
        playerView?.setBitRateRange(minBitRate, maxBitRate)
    }

    /**
     * Unlike volume and bit rates, the speed is not stored, so it is not put on a player view
     * attached later.
     */
    fun setPlaybackRate(speed: Float) {
        playerView?.setPlayBackRate(speed)
    }

    /**
     * Sets the range before the single bit rate; with nothing set, both pass 0.
     */
    private fun updateBitRates() {
        playerView?.setBitRateRange(minBitRate, maxBitRate)
        playerView?.updateBitRate(bitRate)
    }

    fun sendRefreshEvent() {
        onEvent(eventHelper.refresh())
    }

    /**
     * Replaces the stored source and marks it new so afterVideoSourceReceived attaches it, right
     * away if the host is ready and otherwise on onHostReady.
     */
    fun startVideoSession(source: VideoSource) {
        this.videoSource = source
        isNewSource = true
        printLogs(Log.INFO, TAG, "startVideoSession $isHostReady ")
        if (isHostReady) {
            afterVideoSourceReceived()
        }
    }

    /**
     * Only a PAUSED host becomes RESUMED here; other states are left to onAttachedToWindow and
     * processNextVideoSessionState.
     */
    fun resumeHost() {
        logger.log(
            Log.INFO,
            TAG,
            ON_HOST_RESUME
        )
        if (hostState == HostState.PAUSED) {
            hostState = HostState.RESUMED
        }
        sessionHolder?.videoSession?.onHostResume()

        if (!VideoSdk.getInstance().isAnalyticsDisabled() && isSynced) {
            VideoSdk.getInstance().getAnalytics().onForeground()
        }
        isSynced = false
    }

    /**
     * Tells the session first, then updateHostState pauses it when canPauseSession allows;
     * isSynced is set even while analytics is disabled.
     */
    fun pauseHost() {
        printLogs(
            Log.INFO,
            TAG,
            ON_HOST_PAUSE
        )
        sessionHolder?.videoSession?.onHostPause()
        updateHostState(HostState.PAUSED)
        if (!VideoSdk.getInstance().isAnalyticsDisabled()) {
            VideoSdk.getInstance().getAnalytics().onBackground()
        }
        isSynced = true
    }

    /**
     * False while no player view is attached, as is isBuffering.
     */
    fun isPlaying(): Boolean {
        var videoPlay = false
        playerView?.let {
            videoPlay = it.isPlaying()
        }
        return videoPlay
    }

    fun isBuffering(): Boolean {
        var videoPlay = false
        playerView?.let {
            videoPlay = it.isBuffering()
        }
        return videoPlay
    }

    /**
     * The source's own LIVE flag wins, and the player view is asked only when no source has been
     * set.
     */
    fun isLive(): Boolean {
        if (::videoSource.isInitialized) {
            return videoSource.isLive()
        }
        playerView?.let {
            return it.isLive()
        }
        return false
    }

    /**
     * Registers events for a view that is already present and sets hostState to ATTACHED whatever
     * it was, which processNextVideoSessionState later treats as RESUMED; the state listener is
     * set again so the session reports to this view.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        registerForEvents()
        printLogs(
            Log.INFO,
            TAG,
            ON_ATTACH
        )
        hostState = HostState.ATTACHED
        sessionHolder?.videoSession?.setStateListener(this)
    }

    /**
     * An active session is paused through updateHostState.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        printLogs(
            Log.INFO,
            TAG,
            ON_DETACH
        )
        updateHostState(HostState.DEATTACHED)
    }

    /**
     * When canPauseSession is true, the state is set and the session paused. Otherwise hostState
     * only moves forward, since enum comparison goes by HostState declaration order.
     */
    private fun updateHostState(state: HostState) {
        if (canPauseSession()) {
            hostState = state
            sessionHolder!!.videoSession.pauseSession()
        } else if (hostState < state) hostState = state
    }

    private fun canPauseSession(): Boolean {
        return sessionHolder != null && sessionHolder!!.isActive() && (hostState == HostState.RESUMED
                || hostState == HostState.ATTACHED
                || hostState == HostState.DEATTACHED)
    }

    /**
     * Marks the host DESTROYED, stops the session and removes the child views; any exception is
     * printed and swallowed, so release does not throw.
     */
    fun release() {
        try {
            logger.log(
                Log.INFO,
                TAG,
                ON_HOST_DESTROY
            )
            hostState = HostState.DESTROYED
            sessionHolder?.videoSession?.stopSession(sessionListener)
            this.removeAllViews()
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun closeSession() {
        sessionHolder?.videoSession?.stopSession(sessionListener)
    }

    /**
     * Stops whichever session SessionManager holds for this source, which need not be this view's
     * session.
     */
    fun closeSession(videoSource: VideoSource) {
        SessionManager.getVideoSessionFor(videoSource)?.stopSession(sessionListener)
    }

    fun retry() {
        playerView?.retry()
    }

    /**
     * Long.MIN_VALUE marks that no player view is attached, and the progress event passes it on as
     * it is, as it does for getDuration.
     */
    fun getCurrentPosition(): Long {
        playerView?.let {
            return it.getCurrentPosition()
        }
        return Long.MIN_VALUE
    }

    fun getDuration(): Long {
        playerView?.let {
            return it.getDuration()
        }
        return Long.MIN_VALUE
    }

    fun isSeekable(): Boolean {
        playerView?.let {
            return it.isSeekable()
        }
        return false
    }

    /**
     * Makes the holder's session SessionManager's current one, sets this view as its state
     * listener, reports the content duration and plays. registerForEvents runs first so play
     * events reach this view.
     */
    private fun resumeNewVideoSession() {
        printLogs(
            Log.INFO,
            TAG,
            X_RESUME_NEW
        )
        registerForEvents()
        SessionManager.setVideoSession(sessionHolder?.videoSession)
        val videoSession = SessionManager.getVideoSession()!!
        videoSession.setStateListener(this)
        onEvent(SessionEvents.durationChanged(playerView?.getContentDuration()))
        sessionHolder?.videoSession?.play(sessionListener)
    }

    /**
     * Same order as resumeNewVideoSession, but the session is started rather than played.
     */
    private fun startNewVideoSession(videoSession: VideoSession) {
        printLogs(Log.INFO, TAG, "startNewVideoSession")
        registerForEvents()
        SessionManager.setVideoSession(videoSession)
        SessionManager.getVideoSession()!!.setStateListener(this)
        videoSession.startSession(sessionListener)
    }

    /**
     * Listeners get the event first, in the order they were added, and then the onVideoEvent hook.
     */
    open fun onEvent(videoEvent: PlayerEvent) {
        for (eve in listeners) {
            eve.onEvent(videoEvent)
        }
        onVideoEvent(videoEvent)
    }

    /**
     * The tag argument becomes a prefix of the message, and TAG is always the log tag. For
     * example, printLogs(Log.INFO, TAG, "setPlay true") in a view with id 7 logs "FCVideoPlayer Id
     * 7 setPlay true".
     */
    private fun printLogs(priority: Int, tag: String, message: String = "") {
        logger.log(priority, TAG, "$tag Id ${getId()} $message")
    }

    /**
     * Merges into the stored source and, when SessionManager has a session for it, into that
     * session's source too before analytics is updated. A source must be set first, since reading
     * a lateinit property before that throws.
     */
    fun addContextData(contextMap: Map<String, Any?>) {
        videoSource.getContextData().putAll(contextMap)
        val session = SessionManager.getSession(videoSource)
        if (session != null) {
            session.videoSource.getContextData().putAll(contextMap)
            VideoSdk.getInstance().getAnalytics().updateContext(session)
        }
    }

    /**
     * The start is handed to SessionManager.runWhenReleased, which decides when the block runs;
     * scheduleResume does the same for a resume.
     */
    private fun scheduleStart(videoSession: VideoSession) {
        SessionManager.INSTANCE.runWhenReleased(videoSession) {
            startNewVideoSession(videoSession)
        }
    }

    private fun scheduleResume(videoSession: VideoSession) {
        SessionManager.INSTANCE.runWhenReleased(videoSession) {
            resumeNewVideoSession()
        }
    }

    // Translates raw player events into host events.
    private fun onEventInternal(videoEvent: PlayerEvent) {
        when (videoEvent.getName()) {
            "event_exit_fullscreen" -> onEvent(eventHelper.exitFullscreen())
            "adAnalyticsUpdate" -> onEvent(eventHelper.adAnalyticsUpdate())
            "event_rewind_button_clicked" -> onEvent(eventHelper.rewindClicked())
            "ad_timer_start" -> onEvent(eventHelper.adTimerStart())
            "adTapped" -> onEvent(eventHelper.adTapped())
            "didSetVideo" -> applyInitialSettings()
            "adSkipped" -> onEvent(eventHelper.adSkipped())
            "adStarted" -> onEvent(eventHelper.adStarted(videoEvent.getData()))
            "adEnded" -> onEvent(eventHelper.adEnded())
            "progress" -> {
                // Params are cast to Int?, so a missing value becomes null but a value of another
                // type throws; the view's own position and duration are sent beside them, and
                // playerView must be present.
                val playheadPosition = videoEvent.getParam("playheadPosition") as Int?
                val duration = videoEvent.getParam("duration") as Int?
                onEvent(
                    SessionEvents.progress(
                        playheadPosition?.toLong(),
                        duration?.toLong(),
                        getCurrentPosition(),
                        getDuration(),
                        isSeekable(),
                        playerView!!.getProgressExtras()
                    )
                )
            }
            "adBreakEnded" -> onEvent(eventHelper.adBreakEnded())
            "onTrackSelected" -> onEvent(eventHelper.trackSelected(videoEvent.getData()))
            "adTrackingEvent" -> onEvent(eventHelper.adTrackingEvent())
            "video_loaded" -> {
                // The event's source replaces the stored one without setting isNewSource, so it is
                // not attached again.
                videoSource = videoEvent.getParam("videoSource") as VideoSource
            }
            "adBreakStarted" -> onEvent(eventHelper.adBreakStarted(videoEvent.getData()))
            "buffering_completed" -> onEvent(eventHelper.bufferingCompleted())
            "end" -> {
                // For a MOBILE host the end is reported and the session for the stored source is
                // closed; other host types get no end event here.
                if (sessionHolder?.videoSession != null) {
                    if (sessionHolder!!.videoSession.getHostType() == VideoHostType.MOBILE) {
                        onEvent(eventHelper.ended(VideoHostType.MOBILE))
                        closeSession(videoSource)
                    }
                }
            }
            "play" -> {
                if (sessionHolder?.videoSession != null) {
                    if (sessionHolder!!.videoSession.getHostType() == VideoHostType.MOBILE) {
                        onEvent(
                            eventHelper.playing(
                                VideoHostType.MOBILE,
                                isPlaying(),
                                isLive(),
                                playerView!!.getPlayExtras()
                            )
                        )
                    }
                    // A live stream is sought to the live edge on the first play this view sees.
                    if (isFirstPlay) {
                        isFirstPlay = false
                        if (isLive()) {
                            sessionHolder!!.videoSession.seekToLive()
                        }
                    }
                }
            }
            "pause" -> {
                if (sessionHolder?.videoSession != null) {
                    if (sessionHolder!!.videoSession.getHostType() == VideoHostType.MOBILE) {
                        onEvent(eventHelper.paused(VideoHostType.MOBILE))
                    }
                }
            }
            "ready" -> onEvent(eventHelper.ready())
            "change_duration" -> {
                val duration = videoEvent.getParam("duration") as Int?
                onEvent(SessionEvents.durationChanged(duration?.toLong()))
            }
            "update_buffer_progress" -> {
                val percentComplete = videoEvent.getParam("percentComplete") as Int?
                onEvent(eventHelper.bufferProgress(percentComplete))
            }
            "buffering_started" -> onEvent(eventHelper.bufferingStarted())
            "onFirstFrameRendered" -> onEvent(eventHelper.firstFrameRendered())
            "videoInfoKnown" -> {
                onEvent(SessionEvents.videoInfoKnown(videoEvent.getData()))
                // Bit rates are applied again once the view knows its video info.
                updateBitRates()
            }
            "preroll_loading_start" -> onEvent(eventHelper.prerollLoadingStart())
            "event_enter_fullscreen" -> {
                onEvent(eventHelper.enterFullscreen())
                onEvent(eventHelper.fullscreenChanged())
            }
            "onCuePointsChanged" -> onEvent(eventHelper.cuePointsChanged(videoEvent.getData()))
            "preroll_loading_end" -> onEvent(eventHelper.prerollLoadingEnd())
            else -> {
            }
        }
    }

    /**
     * Adds the view and network listeners together, only when a player view exists and they are
     * not added yet; without a view the flag stays false, so a later call can still register.
     */
    private fun registerForEvents() {
        printLogs(
            Log.INFO,
            TAG,
            "$REGISTER_EVENTS $isRegistered  playerVideoView ${playerView != null}"
        )
        synchronized(this) {
            if (!isRegistered) {
                playerView?.also { playerVideoView ->
                    isRegistered = true
                    playerVideoView.addEventListener(eventListener)
                    NetworkUtil.getInstance().addListener(networkListener)
                }
            }
        }
    }

    /**
     * Removes both listeners from the current playerView and clears the flag unconditionally, so
     * the next registerForEvents adds them again.
     */
    private fun unregisterForEvents() {
        printLogs(Log.INFO, TAG, "unregisterForEvents")
        synchronized(this) {
            isRegistered = false
            NetworkUtil.getInstance().removeListener(networkListener)
            playerView?.removeEventListener(eventListener)
        }
    }

    /**
     * CREATED and LOADED push the session on. FINISHED drops the holder and sets isNewSource so
     * the same source can attach again, while SUSPENDED and RESUMED remove and add the listeners.
     */
    override fun onStateChanged(session: VideoSession) {
        printLogs(
            Log.INFO,
            TAG,
            "IVideoSessionStateListener ${session.getState()}"
        )
        when (session.getState()) {
            VideoSessionState.CREATED, VideoSessionState.LOADED -> {
                processNextVideoSessionState(session)
            }

            VideoSessionState.FINISHED -> {
                unregisterForEvents()
                sessionHolder?.release()
                sessionHolder = null
                isNewSource = true
            }

            VideoSessionState.SUSPENDED -> {
                unregisterForEvents()
            }

            VideoSessionState.RESUMED -> {
                registerForEvents()
            }

            else -> {
            }
        }

    }

    /**
     * Hook called after a session is attached, before the sessionAttached event is sent.
     */
    open fun onSessionAttached() {}

    /**
     * Hook called from applyInitialSettings after the videoSet event.
     */
    open fun onPlayerReady() {
    }

    fun setAsyncVideoProgress() {
    }

    fun setAutoPlay(autoPlay: Boolean) {
    }

    fun setVideoToken(videoToken: String) {
    }

    /**
     * Called by the host once it can show the player (a React view is mounted when it is created
     * and again by its onMount prop): the first call tells onInstanceCreated.
     */
    fun mount() {
        if (!isHostReady) {
            onInstanceCreated()
        }
        onHostReady()
        onViewUpdated()
    }

    open fun onInstanceCreated() {}

    open fun onViewUpdated() {}

    /** Every event this view sends out, after its listeners have it; hosts override it. */
    open fun onVideoEvent(videoEvent: PlayerEvent) {}

    /** The source given by the host: one other than the current source gets its own session. */
    fun setVideoSource(source: VideoSource) {
        if (shouldStartNewSession(source)) {
            startVideoSession(source)
        }
    }

    /** Turns the video SDK's log lines on or off. */
    fun setLoggingEnabled(enabled: Boolean) {
        logger.setEnabled(enabled)
    }

    /** Applies the stored volume and bit rates to the player view again. */
    fun getInitSettings() {
        playerView?.setVolume(volume)
        updateBitRates()
    }

    fun updateAnalyticsContext(contextMap: HashMap<String, Any>) {
        addContextData(contextMap)
    }

    fun reportAdClick() {
        playerView?.reportAdClick()
    }

    fun stopPlayback(source: VideoSource) {
        closeSession(source)
    }

    /** True while a player view is attached to this host. */
    fun hasHaptikSdk(): Boolean = playerView != null

    /** True while an ad break holds the player view. */
    fun isHaptikSdkBlocked(): Boolean = playerView?.isAdPlaying() == true

    /** Closes this view's session; its player view is released with it. */
    fun releaseHaptik() {
        closeSession()
    }

    companion object {
        private const val TAG = "FCVideoPlayer"
        private const val REGISTER_EVENTS = "registerForEvents"
        private const val ON_HOST_RESUME = "onHostResume"
        private const val ON_HOST_PAUSE = "onHostPause"
        private const val ON_HOST_DESTROY = "onHostDestroy"
        private const val ON_ATTACH = "onAttachedToWindow"
        private const val ON_DETACH = "onDetachedFromWindow"
        private const val PROCESS_NEXT = "processNextVideoSessionState"
        private const val SET_PLAY = "setPlay"
        private const val X_RESUME_NEW = "resumeNewVideoSession"

        @JvmStatic
        fun clearAnalyticsVideoSession(videoSource: VideoSource) {
            SessionManager.clearSession(SessionManager.INSTANCE, videoSource)
        }

        @JvmStatic
        fun prepareSession(videoSource: VideoSource) {
            // Asks the preloader to cache the source ahead of playback without creating a session.
            VideoModule.getInstance().getPreloader().cache(listOf(videoSource))
        }

    }

    /**
     * Callback with no members of its own, passed to the session's play, start and stop calls.
     */
    class SessionCallback : VideoSessionCallback

    class EmptyCallback internal constructor() : Callback {
        override fun onCallback() {}

    }
}
