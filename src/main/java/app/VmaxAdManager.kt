/*
 * Coordinates client-side video ads around an ExoPlayer-based player. It reads the VMAX settings
 * from the video source, builds one pre-roll manager and at most one mid-roll manager
 * (timer-based, live or VOD), and initializes the VMAX SDK once per process. The host calls
 * startPlayingPreRoll first: it hands pre-roll tags to the manager, polls readiness from a Timer
 * thread, then plays the pre-roll or gives up, and postResumeFromPreRoll hops to the main thread
 * to start mid-rolls and restore content. Ad callbacks are forwarded to the player as tracked
 * events, while onPause, onResume and clear keep the isResumed flag and the managers in step with
 * the host lifecycle.
 */
package app

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import com.alneren.video.base.VMAX
import com.alneren.video.base.VMAXVastTag
import com.alneren.video.base.VideoSource
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.ExoPlayerLayout
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.core.VmaxRegistry
import com.dorvero.ng.enums.LogLevel
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.VmaxAdExternalVastNetwork
import com.dorvero.ng.videohelper.VmaxAdInstreamVideo
import com.dorvero.viewability.VmaxOM
import com.dorvero.vmaxgamvideohelper.VmaxAdGamVideoExo
import java.lang.ref.WeakReference
import o.AdsEnvironment
import o.VmaxAccountInfo
import java.util.Timer
import java.util.TimerTask

/**
 * Uses exoPlayerLayout's adContainer as the overlay, shown black while ads load and hidden when
 * content resumes, and drives the player's ExoPlayer volume and playWhenReady during ad breaks.
 */
class VmaxAdManager(
    private val context: Context,
    exoPlayerLayout: ExoPlayerLayout,
    private val player: FCBaseExoPlayerView,
    private val videoSource: VideoSource,
) {
    /**
     * Init creates at most one of the three mid-roll managers, chosen by isLive and the timer
     * interval, and only when the source has VAST tags. The others stay null, so every use goes
     * through ?. calls.
     */
    private var vodManager: VodMidRollAdBreakManager? = null
    private var liveManager: LiveMidRollAdBreakManager? = null
    private var timerManager: TimerBasedMidRollAdBreakManager? = null
    /**
     * Created only when pre-roll is enabled in the VMAX settings; otherwise it stays null and all
     * pre-roll calls do nothing.
     */
    private var preRollManager: PreRollAdBreakManager? = null
    private val playerStateListener = PlayerStateListener(player)
    /**
     * Per-instance guard set at the end of startPlayingPreRoll, so a second call returns at once;
     * processedSources is the guard that spans instances.
     */
    private var preRollProcessed = false
    /**
     * Counts failed readiness polls since the last fetch began; it is compared with
     * getPreRollTimeout to decide when to give up.
     */
    private var retryCount = 0
    /**
     * True from the start of a pre-roll fetch until it becomes ready or times out; isAdPlaying
     * reports true for that whole window.
     */
    private var fetchPending = false
    /**
     * Cleared by onPause and clear, set by onResume. While false, the resume paths hide the ad
     * container but leave the player untouched.
     */
    private var isResumed = true
    private var fetchTimerTask: TimerTask? = null
    private var fetchTimer: Timer? = null
    /**
     * Set when a pre-roll finishes while the host is paused, so onResume can start mid-rolls and
     * restore content later.
     */
    private var preRollResumePending = false
    /**
     * Timer tasks run on the Timer's own background thread, and this handler moves resume work
     * back onto the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Read once in init. An empty list means no mid-roll manager is built, so mid-roll start calls
     * do nothing.
     */
    private var vastTags: List<VMAXVastTag> = emptyList()
    private val exoPlayerLayout: ExoPlayerLayout = exoPlayerLayout

    /**
     * Listener for the mid-roll managers: a break end restores content directly, without posting
     * to the main thread and without starting any further ad process.
     */
    private val adEventListener = object : AdBreakManager.AdEventListener {
        override fun onAdBreakStart(data: Map<String, Any?>) {
            onAdBreakStartImpl(data)
        }

        override fun onAdBreakEnd(adPosition: String?, data: Map<String, Any?>) {
            log(Log.INFO, "onAdBreakEndImpl $adPosition")
            resumePlayerContent("onAdBreakEndImpl")
            sendAdEvent("adBreakEnded", data)
        }

        override fun onAdStarted(data: Map<String, Any?>) {
            sendAdEvent("adStarted", data)
        }

        override fun onAdEnded(data: Map<String, Any?>) {
            sendAdEvent("adEnded", data)
        }

        // A null error still produces an onAdError event, with both map values null.
        override fun onAdError(error: VmaxError?) {
            val data = HashMap<String, Any?>()
            data["errorCode"] = error?.getErrorCode()
            data["errorMessage"] = error?.getErrorDescription()
            sendAdEvent("onAdError", data)
        }

        override fun onAdClicked(data: Map<String, Any?>) {
            sendAdEvent("adClicked", data)
        }
    }

    /**
     * Pre-roll listener: resets the player at break start and at each ad start. On break end it
     * routes through postResumeFromPreRoll, so mid-roll scheduling begins only after the pre-roll
     * is over.
     */
    private val preRollListener = object : AdBreakManager.AdEventListener {
        override fun onAdBreakStart(data: Map<String, Any?>) {
            player.resetPlayer()
            onAdBreakStartImpl(data)
        }

        override fun onAdBreakEnd(adPosition: String?, data: Map<String, Any?>) {
            postResumeFromPreRoll("onAdBreakEnd $adPosition")
            sendAdEvent("adBreakEnded", data)
        }

        override fun onAdStarted(data: Map<String, Any?>) {
            player.resetPlayer()
            sendAdEvent("adStarted", data)
        }

        override fun onAdEnded(data: Map<String, Any?>) {
            sendAdEvent("adEnded", data)
        }

        override fun onAdError(error: VmaxError?) {
            val data = HashMap<String, Any?>()
            data["errorCode"] = error?.getErrorCode()
            data["errorMessage"] = error?.getErrorDescription()
            sendAdEvent("onAdError", data)
        }

        override fun onAdClicked(data: Map<String, Any?>) {
            sendAdEvent("adClicked", data)
        }
    }

    /**
     * Both managers are built before SDK initialization. The mid-roll choice works like this: a
     * live source with a timer interval above 0 gets the timer manager, any other live source gets
     * the live manager, and VOD gets the VOD manager. For example, live with interval 0 gets the
     * live manager.
     */
    init {
        vastTags = (videoSource.getClientSideAds() as VMAX).getVastTags()
        initPreRollAdBreakManager(context)
        if (videoSource.isLive()) {
            if ((videoSource.getClientSideAds() as VMAX).getTimerInterval() > 0) {
                initTimerBasedMidRollAdBreakManager()
            } else {
                setupLiveMidRollManager()
            }
        } else {
            initVodMidRollAdBreakManager()
        }

        // A successful init turns vmaxInitEnabled false, so later instances skip initialization
        // and only push this source's custom data, and only if the SDK is initialized. A failed
        // init leaves the flag true, so the next instance tries again.
        if (vmaxInitEnabled && AdsEnvironment.getInstance().vmaxAccountInfo != null) {
            initialize(
                vmaxAccount = AdsEnvironment.getInstance().vmaxAccountInfo,
                context = context,
                debug = false,
                listener = object : VmaxManager.InitializationStatusListener {
                    override fun onSuccess() {
                        log(Log.DEBUG, "Vmax Initialization Successful")
                        vmaxInitialized = true
                    }

                    override fun onFailure(error: VmaxError?) {
                        log(Log.DEBUG, "Vmax Initialization Failed")
                        vmaxInitialized = false
                    }
                },
            )
        } else if (vmaxInitialized) {
            VmaxManager.getInstance()!!.vmaxApplication.setCustomData(
                (videoSource.getClientSideAds() as VMAX).getCustomData(),
            )
        }
    }

    /**
     * Skips all setup when pre-roll is disabled. An existing manager is reused; it receives
     * listeners and custom data, and gets the overlay view only when the player has one.
     */
    private fun initPreRollAdBreakManager(context: Context) {
        val isPreRollEnabled: Boolean = (videoSource.getClientSideAds() as VMAX).isPreRollEnabled()
        if (isPreRollEnabled) {
            log(Log.INFO, "initialisePreRollAdBreakManager $isPreRollEnabled")
            if (preRollManager == null) {
                preRollManager = PreRollAdBreakManager(
                    context = WeakReference(context),
                )
            }
            preRollManager?.setListener(preRollListener)
            preRollManager?.setListener(playerStateListener)
            preRollManager?.setCustomData(videoSource.getCustomData())
            val adContainer = player.getAdOverlayView()
            if (adContainer != null) {
                preRollManager?.setPlayerView(WeakReference(player.getAdOverlayView()))
            }
        }
    }

    /**
     * Builds the VOD mid-roll manager from the configured mid-roll positions and maximum break
     * count, and only when VAST tags exist.
     */
    private fun initVodMidRollAdBreakManager() {
        log(Log.INFO, "initialiseVodMidRollAdBreakManager ${vastTags.size}")
        if (vastTags.isNotEmpty()) {
            vodManager = VodMidRollAdBreakManager(
                context = WeakReference(context),
                exoPlayerView = player,
                timeOutPositions = (videoSource.getClientSideAds() as VMAX).getMidRollPositions(),
                maxAdBreaks = (videoSource.getClientSideAds() as VMAX).getMaxMidRolls(),
            )
            vodManager?.setListener(adEventListener)
            vodManager?.setListener(playerStateListener)
            vodManager?.setCustomData(videoSource.getCustomData())
            val adContainer = player.getAdOverlayView()
            if (adContainer != null) {
                vodManager?.setPlayerView(WeakReference(player.getAdOverlayView()))
            }
        }
    }

    /**
     * Mirrors the VOD setup, but breaks are driven by the configured timer interval instead of
     * fixed positions.
     */
    private fun initTimerBasedMidRollAdBreakManager() {
        log(Log.INFO, "initialiseTimerBasedMidRollAdBreakManager ${vastTags.size}")
        if (vastTags.isNotEmpty()) {
            timerManager = TimerBasedMidRollAdBreakManager(
                context = WeakReference(context),
                exoPlayerView = player,
                timerInterval = (videoSource.getClientSideAds() as VMAX).getTimerInterval(),
                maxAdBreaks = (videoSource.getClientSideAds() as VMAX).getMaxMidRolls(),
            )
            timerManager?.setListener(adEventListener)
            timerManager?.setListener(playerStateListener)
            timerManager?.setCustomData(videoSource.getCustomData())
            val adContainer = player.getAdOverlayView()
            if (adContainer != null) {
                timerManager?.setPlayerView(WeakReference(player.getAdOverlayView()))
            }
        }
    }

    /**
     * The live manager receives the layout's ad container and the ExoPlayer at construction.
     * getExoPlayer() must be non-null here or the !! throws.
     */
    private fun setupLiveMidRollManager() {
        log(Log.INFO, "initialiseLiveMidRollAdBreakManager ${vastTags.size}")
        if (vastTags.isNotEmpty()) {

            liveManager = LiveMidRollAdBreakManager(
                context = WeakReference(context),
                playerContainer = WeakReference(exoPlayerLayout.adContainer),
                exoPlayerView = exoPlayerLayout.getExoPlayerView(),
                exoPlayer = player.getExoPlayer()!!,
            )
            liveManager?.setListener(adEventListener)
            liveManager?.setListener(playerStateListener)
            liveManager?.setCustomData(videoSource.getCustomData())
            val adContainer = player.getAdOverlayView()
            if (adContainer != null) {
                liveManager?.setPlayerView(WeakReference(player.getAdOverlayView()))
            }
        }
    }

    /**
     * Tags are passed on only after the SDK has initialized. Otherwise nothing loads, the
     * readiness poll runs until timeout, and then content resumes.
     */
    private fun loadPreRollVastTags(ids: List<String>) {
        if (vmaxInitialized) {
            preRollManager?.setVastTags(ids)
        }
    }

    /**
     * Entry point the host calls before content. It runs at most once per instance, and once per
     * source hash across instances unless the source is timer-based. Every path that does not
     * start a fetch posts a resume, so content never waits on a skipped pre-roll.
     */
    fun startPlayingPreRoll() {
        val preRollMaxDuration: Int = (videoSource.getClientSideAds() as VMAX).getPreRollMaxDuration()
        val isPreRollEnabled: Boolean = (videoSource.getClientSideAds() as VMAX).isPreRollEnabled()
        val ifPreRollNotPlayed: Boolean = !processedSources.contains(videoSource.hashCode())
        val defaultVastTagIds: List<VMAXVastTag> = (videoSource.getClientSideAds() as VMAX).getPreRollVastTags()
        log(
            Log.INFO,
            "startPlayingPreRoll " +
                    "alreadyProcessed $preRollProcessed " +
                    "preRollMaxDuration $preRollMaxDuration " +
                    "isPreRollEnabled $isPreRollEnabled " +
                    "ifPreRollNotPlayed $ifPreRollNotPlayed",
        )
        if (preRollProcessed) return
        if (isPreRollEnabled && ifPreRollNotPlayed) {
            player.trackEvent("preroll_loading_start", HashMap())
            // Timer-based sources are not recorded, so a new manager for the same source can play
            // its pre-roll again.
            if ((videoSource.getClientSideAds() as VMAX).getTimerInterval() <= 0) {
                processedSources.add(videoSource.hashCode())
            }
            if (defaultVastTagIds.isNotEmpty()) {
                // Only a volume of exactly 1f counts as unmuted; 0.5 or 0 marks the app muted
                // before ads load.
                VmaxManager.getInstance()!!.setAppMuted(!(player.getPlayerVolume() == 1f))
                fetchAndPlayPreRollAds(defaultVastTagIds.map { it.getTagId() }.toList())
            } else {
                postResumeFromPreRoll("startPlayingPreRoll empty defaultVastTagIds")
            }
        } else {
            postResumeFromPreRoll("startPlayingPreRoll not enabled or already played")
        }
        preRollProcessed = true
    }

    /**
     * Restarts the fetch from scratch: any earlier poll timer is cancelled and retryCount zeroed,
     * so repeated calls never leave two timers running. Content is muted and the black ad
     * container is shown while ads load.
     */
    private fun fetchAndPlayPreRollAds(attempts: List<String>) {
        fetchTimerTask?.cancel()
        fetchTimer?.cancel()
        retryCount = 0
        fetchPending = true

        log(
            Log.INFO,
            "fetchAndPlayPreRollAds $attempts ${(videoSource.getClientSideAds() as VMAX).getPreRollMaxDuration()} ${(videoSource.getClientSideAds() as VMAX).getPreRollTimeout()}",
        )

        player.getExoPlayer()?.volume = 0f
        exoPlayerLayout.adContainer?.setBackgroundColor(android.graphics.Color.BLACK)
        exoPlayerLayout.adContainer?.visibility = View.VISIBLE
        loadPreRollVastTags(attempts)

        val delay = 1000
        val period = 1000

        // Polls once per second until the pre-roll is ready or the timeout count is reached
        val task: TimerTask = object : TimerTask() {
            // Runs on the Timer thread once per second, with the first check one second after
            // scheduling.
            override fun run() {
                val isReady = isPreRollManagerReady()
                if (isReady) {
                    player.trackEvent("preroll_loading_end", HashMap())
                    fetchTimerTask?.cancel()
                    fetchTimer?.cancel()
                    retryCount = 0
                    // The timer is cancelled before scheduling, so the pre-roll is started once;
                    // fetchPending clears only after scheduling.
                    schedulePreRoll((videoSource.getClientSideAds() as VMAX).getPreRollMaxDuration())
                    fetchPending = false
                } else {
                    // With a timeout of 5, the checks at 1 s through 5 s fail and the fifth
                    // failure stops polling and resumes content. In effect, the timeout is a count
                    // of one-second polls.
                    retryCount++
                    if (retryCount >= (videoSource.getClientSideAds() as VMAX).getPreRollTimeout()) {
                        fetchTimerTask?.cancel()
                        fetchTimer?.cancel()
                        fetchPending = false
                        postResumeFromPreRoll("fetchAndPlayPreRollAds")
                    }
                }
            }
        }
        fetchTimer = Timer().also { it.schedule(task, delay.toLong(), period.toLong()) }
        fetchTimerTask = task
    }

    /**
     * Restores volume from the SDK's app-muted flag. Mid-rolls start now if the host is resumed;
     * otherwise onResume starts them. resumePlayerContent runs either way, so the ad container is
     * always hidden.
     */
    private fun postResumeFromPreRoll(source: String) {
        mainHandler.post {
            player.trackEvent("preroll_loading_end", HashMap())
            player.getExoPlayer()?.volume = if (VmaxManager.getInstance()!!.isAppMuted == true) 0f else 1f
            if (isResumed) {
                startMidRollProcess()
            } else {
                preRollResumePending = true
            }
            resumePlayerContent("onResumeFromPreRollProcess $source")
        }
    }

    /**
     * A null manager counts as not ready.
     */
    private fun isPreRollManagerReady(): Boolean {
        return preRollManager?.isReady() == true
    }

    /**
     * Waits 500 ms on the main thread before starting, and the maximum duration is multiplied by
     * 1000, so 30 becomes 30000. The !! holds because the poll reports ready only when the manager
     * exists.
     */
    private fun schedulePreRoll(preRollMaxDuration: Int) {
        preRollManager!!.setAdContainer(WeakReference(exoPlayerLayout.adContainer))
        val delay = 500
        Handler(Looper.getMainLooper()).postDelayed({
            log(Log.INFO, "startPlayingPreRollInternal Looper pre", preRollMaxDuration.toString())
            preRollManager!!.startPreRoll(preRollMaxDuration * 1000)
        }, delay.toLong())
    }

    /**
     * A break counts as mid-roll only when adBreakPosition is present and not "preroll". Only then
     * is the mute state saved from the player volume (1 means unmuted, anything else muted).
     * Before a pre-roll, the fetch has already zeroed the volume, so reading it then would wrongly
     * record the app as muted.
     */
    private fun onAdBreakStartImpl(data: Map<String, Any?>) {
        val isNotPreroll: Boolean = if (data.containsKey("adBreakPosition")) {
            data["adBreakPosition"] != "preroll"
        } else false
        log(Log.INFO, "onAdBreakStartImpl ", isNotPreroll.toString())
        if (isNotPreroll) VmaxManager.getInstance()!!.isAppMuted = !(player.getExoPlayer()?.volume == 1f)
        player.getExoPlayer()?.volume = 0f
        // VOD content and timer-based live breaks pause playback; other live breaks leave the
        // stream running, muted.
        if (!videoSource.isLive() || (data.containsKey("adBreakTriggerType") && data["adBreakTriggerType"] == "TIMER_BASED")) {
            player.getExoPlayer()?.playWhenReady = false
        }
        sendAdEvent("adBreakStarted", data)
    }

    /**
     * Does nothing while a pre-roll ad is still showing. The timer and VOD managers receive the ad
     * container here, because the live manager already got it at construction.
     */
    private fun startMidRollProcess() {
        log(
            Log.INFO,
            "startMidRollProcess isLive" + videoSource.isLive() + " isTimerBased ${(videoSource.getClientSideAds() as VMAX).getTimerInterval() > 0} forceCloseAd ${preRollManager?.isAdShowing()}",
        )
        if (preRollManager?.isAdShowing() == true) return

        if (videoSource.isLive()) {
            if ((videoSource.getClientSideAds() as VMAX).getTimerInterval() > 0) {
                timerManager?.setAdContainer(WeakReference(exoPlayerLayout.adContainer))
                timerManager?.start(vastTags)
            } else {
                liveManager?.start(vastTags)
            }
        } else {
            vodManager?.setAdContainer(WeakReference(exoPlayerLayout.adContainer))
            vodManager?.start(vastTags)
        }
    }

    /**
     * The pre-roll manager is paused only when the player state listener reports the player
     * visible.
     */
    fun onPause() {
        log(Log.INFO, "onPause")
        isResumed = false
        liveManager?.pause()
        vodManager?.pause()
        timerManager?.pause()
        if (playerStateListener.isPlayerVisible()) preRollManager?.pause()
    }

    /**
     * Resumes every manager, then completes a pre-roll end that arrived while the host was paused.
     */
    fun onResume() {
        log(Log.INFO, "onResume")
        isResumed = true
        vodManager?.resume()
        preRollManager?.resume()
        liveManager?.resume()
        timerManager?.resume()
        if (preRollResumePending) {
            preRollResumePending = false
            startMidRollProcess()
            resumePlayerContent("onResume")
        }
    }

    /**
     * Stops polling and pauses and resets the managers. Clearing isResumed means a resume already
     * posted to the main thread hides the ad container without restarting the player.
     */
    fun clear(source: String) {
        log(Log.INFO, "clear ", source)
        isResumed = false
        fetchTimerTask?.cancel()
        fetchTimer?.cancel()
        preRollManager?.pause()
        liveManager?.pause()
        vodManager?.pause()
        preRollManager?.reset()
        liveManager?.reset()
        vodManager?.reset()
        timerManager?.reset()
    }

    /**
     * Forwards clicks only to the pre-roll and live managers.
     */
    fun reportAdClick() {
        log(Log.INFO, "reportAdClick")
        preRollManager?.reportClick()
        liveManager?.reportClick()
    }

    /**
     * True during a pre-roll fetch and while the timer, pre-roll or live manager is active. The
     * VOD manager is not consulted.
     */
    fun isAdPlaying(): Boolean {
        val isTimerAd = if (timerManager?.isActive() == true) true else false
        val isPlaying = if (preRollManager?.isActive() == true) true else false
        val isMidRollPlaying = if (liveManager?.isActive() == true) true else false
        return isTimerAd || isPlaying || isMidRollPlaying || fetchPending
    }

    fun isPreRollActive(): Boolean {
        return preRollManager?.isActive() == true
    }

    /**
     * Always hides the ad overlay. Preparation, volume restore, UI restore and focus happen only
     * when the host is resumed.
     */
    private fun resumePlayerContent(source: String) {
        log(Log.INFO, "resumePlayerContent $isResumed $source ${VmaxManager.getInstance()!!.isAppMuted}")
        exoPlayerLayout.adContainer?.setBackgroundColor(android.graphics.Color.TRANSPARENT)
        exoPlayerLayout.adContainer?.visibility = View.INVISIBLE
        if (isResumed) {
            player.prepareAdPlayback()
            player.getExoPlayer()?.volume = if (VmaxManager.getInstance()!!.isAppMuted == true) 0f else 1f
            player.restorePlayerUi()
            player.requestFocus()
        }
    }

    private fun sendAdEvent(event: String, data: Map<String, Any?>) {
        player.trackEvent(event, data)
    }

    companion object {
        /**
         * Process-wide SDK state shared by every instance; only code inside the class can change
         * it.
         */
        var vmaxInitialized = false
            private set
        private var vmaxInitEnabled = true
        /**
         * Hash codes of sources whose pre-roll has been attempted. Two sources with the same hash
         * share one entry, and entries last as long as the class.
         */
        private val processedSources = HashSet<Int>()

        /**
         * Applies the same rule as pre-roll start: only a volume of exactly 1f counts as unmuted.
         */
        fun muteForVolume(volume: Float) {
            VmaxManager.getInstance()!!.setAppMuted(!(volume == 1f))
        }

        /**
         * Registers the three ad types and viewability with the SDK registry, optionally enables
         * debug and error logging, and sets the user id when present. It then initializes with the
         * account values. Success blocks further init calls, and both outcomes are passed on to
         * the caller's listener.
         */
        fun initialize(
            vmaxAccount: VmaxAccountInfo,
            context: Context,
            debug: Boolean,
            listener: VmaxManager.InitializationStatusListener?,
        ) {
            if (vmaxInitEnabled) {
                val registry = VmaxRegistry.instance!!
                registry.addVmaxAd(VmaxAdInstreamVideo::class.java)
                registry.addVmaxAd(VmaxAdGamVideoExo::class.java)
                registry.addVmaxAd(VmaxAdExternalVastNetwork::class.java)
                registry.registerViewability(VmaxOM::class.java)

                if (debug) {
                    val logLevels = ArrayList<LogLevel>()
                    logLevels.add(LogLevel.DEBUG)
                    logLevels.add(LogLevel.ERROR)
                    VmaxLogger.setLogLevels(logLevels)
                }
                if (vmaxAccount.userId() != null) {
                    VmaxManager.getInstance()
                        ?.getVmaxUser()
                        ?.setId(vmaxAccount.userId())
                }

                VmaxManager.getInstance()?.initialize(
                    vmaxAccount.accountId().toString(),
                    vmaxAccount.appId(),
                    vmaxAccount.secretKey(),
                    context,
                    object : VmaxManager.InitializationStatusListener {
                        override fun onSuccess() {
                            vmaxInitialized = true
                            vmaxInitEnabled = false
                            listener?.onSuccess()
                        }

                        override fun onFailure(error: VmaxError?) {
                            vmaxInitialized = false
                            listener?.onFailure(error)
                        }
                    },
                )
            }
        }

        /**
         * Sends every message through the shared logger under one tag, joining the method name and
         * message with a space.
         */
        fun log(type: Int, methodName: String, message: String = "") {
            AdsEnvironment.getInstance().logger.log(type, "VMaxAdManager", "$methodName $message")
        }
    }
}
