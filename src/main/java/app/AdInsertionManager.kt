package app

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.alneren.video.players.alneren.vmax.AdPosition
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.enums.CacheMode
import o.BaseAdEventHandler
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Base of the client-side ad insertion managers: fetches ad spaces for a list of tag ids ahead of
 * time and, when a break is started, shows the first ready one in the ad container until it
 * closes or the break's maximum duration runs out.
 */
abstract class AdInsertionManager(
    context: WeakReference<Context>,
    private val adPosition: AdPosition,
) : BaseAdEventHandler(context, adPosition, true) {

    abstract val context: WeakReference<Context>

    private val pendingSpaces = ArrayList<VmaxAdSpace>()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val breakTimeout = Runnable { endAdBreak("timeout") }
    private var contentId: String? = null

    override fun getContextRef(): WeakReference<Context> = context

    open fun managerName(): String = "AdInsertionManager"

    /** "TIMER_BASED" for timer-driven breaks; other managers break on cue points. */
    open fun triggerType(): String = "CUE_POINT"

    override fun getLogTag(): String = managerName()

    fun log(level: Int, message: String) {
        log(level, managerName(), message)
    }

    fun getContentId(): String? = contentId

    /** Requests an ad for each tag id; the spaces fill in the background and report onAdReady. */
    fun processTags(tagIds: List<String>) {
        val manager = VmaxManager.getInstance() ?: return
        val builder = manager.createAdspotRequestBuilder()
        var count = 0
        for (tagId in tagIds) {
            val space = createAdSpace(tagId) ?: continue
            space.setCacheMode(CacheMode.FULL_CACHING)
            pendingSpaces.add(space)
            builder.addAdSpace(space)
            count++
        }
        log(4, "processTags requested $count of ${tagIds.size}")
        if (count > 0) {
            builder.build()?.let { manager.process(it) }
        }
    }

    override fun onAdReady(vmaxAdSpace: VmaxAdSpace?) {
        super.onAdReady(vmaxAdSpace)
        isAdReady = true
    }

    /**
     * Shows the first ready ad; with none ready (or no container) the break ends at once so the
     * content resumes.
     */
    fun startAdBreak(maxDurationMs: Int) {
        val container = adContainer?.get()
        val space = pendingSpaces.firstOrNull { it.isAdReady }
        log(4, "startAdBreak $maxDurationMs ready ${space != null}")
        if (container == null || space == null) {
            listener?.onAdBreakEnded(managerName(), HashMap())
            onAdBreakEnded()
            return
        }
        pendingSpaces.remove(space)
        isAdBreakRunning = true
        listener?.onBreakStarted(eventParams)
        space.showAd(container)
        mainHandler.removeCallbacks(breakTimeout)
        if (maxDurationMs > 0) {
            mainHandler.postDelayed(breakTimeout, maxDurationMs.toLong())
        }
    }

    override fun notifyAdClosed(vmaxAdSpace: VmaxAdSpace?) {
        super.notifyAdClosed(vmaxAdSpace)
        endAdBreak("adClosed")
    }

    private fun endAdBreak(source: String) {
        mainHandler.removeCallbacks(breakTimeout)
        if (isAdBreakRunning) {
            isAdBreakRunning = false
            setCurrentAdSpace(null)
            isAdReady = pendingSpaces.any { it.isAdReady }
            log(4, "endAdBreak $source")
            listener?.onAdBreakEnded(managerName(), HashMap())
            onAdBreakEnded()
        }
    }

    /** Called after each break has ended. */
    open fun onAdBreakEnded() {
    }

    open fun loadContent(contentId: String?) {
        this.contentId = contentId
        for (space in pendingSpaces) {
            space.onDestroy()
        }
        pendingSpaces.clear()
        isAdReady = false
    }

    open fun pause() {
        currentAdSpace?.pauseAd()
    }

    open fun resume() {
        currentAdSpace?.resumeAd()
    }

    override fun clear() {
        super.clear()
        mainHandler.removeCallbacks(breakTimeout)
        for (space in pendingSpaces) {
            space.removeAdEventListener(this)
            space.onDestroy()
        }
        pendingSpaces.clear()
    }

    override fun getEventParams(): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        params["adBreakPosition"] = adPosition.name.lowercase(Locale.US)
        params["adBreakTriggerType"] = triggerType()
        params["adCount"] = pendingSpaces.size
        return params
    }
}
