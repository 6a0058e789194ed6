/*
 * Puts four kinds of ad break behind one interface: each subclass builds its insertion manager,
 * passes it to the base class as the handler, and maps start, pause and resume onto that manager's
 * own calls. The base registers a single callback on the handler and forwards each event to the
 * optional listeners. The timer-based manager runs its own cycle: it fetches ads, waits
 * timerInterval seconds, starts a break, and after each break fetches and waits again until
 * maxAdBreaks is reached.
 */
package app

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.exoplayer.ExoPlayer
import com.alneren.video.base.VMAXVastTag
import com.alneren.video.players.FCBaseExoPlayerView
import com.alneren.video.players.alneren.vmax.AdPosition
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.error.VmaxError
import o.BaseAdEventHandler
import o.LiveMidRollAdInsertionManager
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask

/**
 * One kind of ad break (pre-roll, VOD mid-roll, live mid-roll, timer mid-roll) as the ad manager
 * drives it: wraps an ad event handler and reports its events to the ad listener and the player
 * state listener.
 */
abstract class AdBreakManager(private val handler: BaseAdEventHandler) {

    interface AdEventListener {
        fun onAdBreakStart(data: Map<String, Any?>)

        fun onAdBreakEnd(adPosition: String?, data: Map<String, Any?>)

        fun onAdStarted(data: Map<String, Any?>)

        fun onAdEnded(data: Map<String, Any?>)

        fun onAdError(error: VmaxError?)

        fun onAdClicked(data: Map<String, Any?>)
    }

    private var adEventListener: AdEventListener? = null
    private var playerStateListener: PlayerStateListener? = null

    private val callback = object : BaseAdEventHandler.AdEventCallback {
        override fun onBreakStarted(map: MutableMap<String, Any>?) {
            playerStateListener?.onAdBreakStarted()
            // The callback only forwards and keeps no state, so listeners can be swapped without
            // registering again. The player state listener hears of a break before the ad
            // listener, and a null map becomes a new empty map because the listener takes a
            // non-null Map.
            adEventListener?.onAdBreakStart(map ?: HashMap())
        }

        override fun onAdBreakEnded(source: String?, map: MutableMap<String, Any>?) {
            playerStateListener?.onAdBreakEnded()
            adEventListener?.onAdBreakEnd(source, map ?: HashMap())
        }

        override fun onAdRendered(map: MutableMap<String, Any>?) {
            adEventListener?.onAdStarted(map ?: HashMap())
        }

        override fun onAdClosed(map: MutableMap<String, Any>?) {
            adEventListener?.onAdEnded(map ?: HashMap())
        }

        override fun onError(vmaxError: VmaxError?) {
            adEventListener?.onAdError(vmaxError)
        }

        override fun onAdClicked(map: MutableMap<String, Any>?) {
            adEventListener?.onAdClicked(map ?: HashMap())
        }
    }

    /**
     * This must stay below the callback property. Kotlin runs property initializers and init
     * blocks in textual order, so moving it above would register a null callback.
     */
    init {
        handler.setListener(callback)
    }

    fun setListener(listener: AdEventListener) {
        adEventListener = listener
    }

    fun setListener(listener: PlayerStateListener) {
        playerStateListener = listener
    }

    /**
     * Key-values sent with every ad request of the app; handed to the SDK only once it is initialised
     * (as the ad manager does), since its application object reads the app version when first made.
     */
    fun setCustomData(customData: Map<String, String>?) {
        // A null map does nothing, and so does a call made before the SDK is initialised; the data
        // is not kept for a later call.
        if (customData != null && VmaxAdManager.vmaxInitialized) {
            VmaxManager.getInstance()?.vmaxApplication?.setCustomData(customData)
        }
    }

    /** The player view is registered as a friendly obstruction of the ads shown over it. */
    fun setPlayerView(playerView: WeakReference<out View?>) {
        @Suppress("UNCHECKED_CAST")
        handler.addObstructionView(playerView as WeakReference<View>)
    }

    fun setAdContainer(adContainer: WeakReference<FrameLayout?>) {
        @Suppress("UNCHECKED_CAST")
        handler.setAdContainer(adContainer as WeakReference<FrameLayout>)
    }

    /**
     * Pre-roll only fetches ads here and needs startPreRoll to show one. The other kinds hand the
     * tags to their manager's own start call.
     */
    abstract fun start(vastTags: List<VMAXVastTag>)

    abstract fun pause()

    abstract fun resume()

    fun reset() {
        handler.clear()
    }

    fun reportClick() {
        handler.handleAdClick()
    }

    fun isActive(): Boolean = handler.isAdInProgress

    fun isAdShowing(): Boolean = handler.isAdInProgress

    fun isReady(): Boolean = handler.isAdReady

    companion object {
        /** Longest a client-side break may run when the source sets no maximum, in seconds. */
        const val DEFAULT_BREAK_SECONDS = 30
    }
}

/** Pre-roll: the tags are fetched first, then the break is started once an ad is ready. */
class PreRollAdBreakManager private constructor(private val manager: PreRollInsertionManager) : AdBreakManager(manager) {

    constructor(context: WeakReference<Context>) : this(PreRollInsertionManager(context))

    fun setVastTags(tagIds: List<String>) {
        manager.processTags(tagIds)
    }

    /**
     * A maxDurationMs above zero arms a timeout that ends the break after that many milliseconds;
     * zero or less leaves the ad's close as the only way to end it. With no ready ad or no
     * container, the break ends at once.
     */
    fun startPreRoll(maxDurationMs: Int) {
        manager.startAdBreak(maxDurationMs)
    }

    override fun start(vastTags: List<VMAXVastTag>) {
        manager.processTags(vastTags.map { it.tagId })
    }

    override fun pause() = manager.pause()

    override fun resume() = manager.resume()

    class PreRollInsertionManager(override val context: WeakReference<Context>) :
        AdInsertionManager(context, AdPosition.PREROLL) {
        override fun managerName(): String = "PreRollAdBreakManager"
    }
}

/** VOD mid-rolls at the source's cue points (seconds), at most maxAdBreaks of them. */
class VodMidRollAdBreakManager private constructor(private val manager: VodMidRollAdInsertionManager) : AdBreakManager(manager) {

    /**
     * A maxAdBreaks above zero keeps only the first cue points: positions [300, 600, 900] with
     * maxAdBreaks 2 become [300, 600]. A maxAdBreaks of zero or less keeps all three.
     */
    constructor(
        context: WeakReference<Context>,
        exoPlayerView: FCBaseExoPlayerView,
        timeOutPositions: List<Int>,
        maxAdBreaks: Int,
    ) : this(
        VodMidRollAdInsertionManager(
            context,
            exoPlayerView,
            if (maxAdBreaks > 0) timeOutPositions.take(maxAdBreaks) else timeOutPositions,
            DEFAULT_BREAK_SECONDS,
        ),
    )

    override fun start(vastTags: List<VMAXVastTag>) = manager.startMidRollProcess(vastTags)

    override fun pause() = manager.pause()

    override fun resume() = manager.resume()
}

/** Live mid-rolls inserted by the SDK into the stream. */
class LiveMidRollAdBreakManager private constructor(private val manager: LiveMidRollAdInsertionManager) : AdBreakManager(manager) {

    constructor(
        context: WeakReference<Context>,
        playerContainer: WeakReference<FrameLayout?>,
        exoPlayerView: ViewGroup,
        exoPlayer: ExoPlayer,
    ) : this(
        @Suppress("UNCHECKED_CAST")
        LiveMidRollAdInsertionManager(context, playerContainer as WeakReference<FrameLayout>, exoPlayerView, exoPlayer),
    )

    override fun start(vastTags: List<VMAXVastTag>) = manager.requestAdBreak(vastTags)

    override fun pause() = manager.pauseAds()

    override fun resume() = manager.resumeAds()
}

/** Live mid-rolls every timerInterval seconds of playing time, at most maxAdBreaks of them. */
class TimerBasedMidRollAdBreakManager private constructor(private val manager: TimerInsertionManager) : AdBreakManager(manager) {

    constructor(
        context: WeakReference<Context>,
        exoPlayerView: FCBaseExoPlayerView,
        timerInterval: Int,
        maxAdBreaks: Int,
    ) : this(TimerInsertionManager(context, exoPlayerView, timerInterval, maxAdBreaks))

    override fun start(vastTags: List<VMAXVastTag>) = manager.startTimer(vastTags)

    override fun pause() = manager.pause()

    override fun resume() = manager.resume()

    /**
     * One break per timerInterval seconds. startTimer fetches ads, schedule arms the Timer, the
     * task starts a break on the main thread, and onAdBreakEnded fetches again and re-arms.
     * breaksPlayed ends the cycle when maxAdBreaks is above zero.
     */
    class TimerInsertionManager(
        override val context: WeakReference<Context>,
        private val player: FCBaseExoPlayerView,
        private val timerInterval: Int,
        private val maxAdBreaks: Int,
    ) : AdInsertionManager(context, AdPosition.MIDROLL) {
        // Timer tasks run on the Timer's own thread. This handler moves each break start onto the
        // main thread, where startAdBreak shows the ad and posts its timeout.
        private val mainHandler = Handler(Looper.getMainLooper())
        private var timer: Timer? = null
        private var tags: List<VMAXVastTag> = emptyList()
        // This counts every timer firing, including one that found no ready ad. In that case
        // startAdBreak ends the break at once and still calls onAdBreakEnded. Neither pause nor
        // clear resets the count.
        private var breaksPlayed = 0

        override fun managerName(): String = "TimerBasedMidRollAdBreakManager"

        override fun triggerType(): String = "TIMER_BASED"

        fun startTimer(vastTags: List<VMAXVastTag>) {
            tags = vastTags
            processTags(tags.map { it.tagId })
            player.trackEvent("ad_timer_start", HashMap())
            schedule()
        }

        private fun schedule() {
            // Cancelling first leaves at most one pending task. It also lets the old Timer's
            // thread end, even when the checks below stop a new Timer being made.
            timer?.cancel()
            // An interval of zero or less never schedules, and a maxAdBreaks of zero or less means
            // no limit. With maxAdBreaks 3, the call made after the third firing returns here.
            if (timerInterval <= 0 || (maxAdBreaks > 0 && breaksPlayed >= maxAdBreaks)) return
            // A new Timer is made each time because a cancelled Timer cannot schedule again. The
            // delay is in milliseconds as a Long, so an interval of 600 waits 600000 ms.
            timer = Timer().apply {
                schedule(object : TimerTask() {
                    override fun run() {
                        mainHandler.post {
                            breaksPlayed++
                            startAdBreak(DEFAULT_BREAK_SECONDS * 1000)
                        }
                    }
                }, timerInterval * 1000L)
            }
        }

        // This runs after each break, whether the ad played or the break ended at once for lack of
        // a ready ad. That way the next break has spaces requested a full interval ahead.
        override fun onAdBreakEnded() {
            processTags(tags.map { it.tagId })
            player.trackEvent("ad_timer_start", HashMap())
            schedule()
        }

        override fun pause() {
            super.pause()
            // Nulling the timer marks it as stopped so that resume can re-arm it. The resumed wait
            // is a full interval, not the time that was left.
            timer?.cancel()
            timer = null
        }

        override fun resume() {
            super.resume()
            if (timer == null && !isAdBreakRunning && tags.isNotEmpty()) schedule()
        }

        override fun clear() {
            super.clear()
            timer?.cancel()
            timer = null
        }
    }
}
