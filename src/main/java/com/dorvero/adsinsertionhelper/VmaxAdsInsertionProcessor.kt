/*
 * Inserts ads into a player's stream when SCTE-35 cue-out and cue-in events arrive from a
 * VmaxLibrary attached to the ExoPlayer. process() copies the model's settings, builds one
 * processing list (bumper ad spaces first, then regular ones), checks the durations, registers for
 * low-memory and SCTE events, gives each ad space an index-bound event listener and sends one
 * batch ad request. A cue-out shows the ad at readyIndex in adContainer and hides the content
 * view; a cue-in or the maximum-duration timer closes it and restores the content. The index
 * fields and flags are internal because the per-index event listeners read and change them too.
 * The player, containers and lists are force-unwrapped, so process() must run before any break,
 * and stopProcessing() or a low-memory event tears everything down.
 */
package com.dorvero.adsinsertionhelper

import android.view.View
import android.view.ViewGroup

import androidx.media3.exoplayer.ExoPlayer

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.enums.AdsRecurrence
import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.interfaces.IVmaxAdsInsertionProcessor
import com.dorvero.ng.interfaces.VmaxAdEventListener
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener
import com.dorvero.ng.interfaces.VmaxLowMemoryListener
import com.dorvero.ng.internal.memory.VmaxMemoryMonitor
import com.dorvero.ng.model.VmaxAdsInsertionModel
import com.dorvero.ng.utilities.VmaxLogger

/**
 * Every low-memory event ends up in stopProcessing(), whatever its level.
 */
class VmaxAdsInsertionProcessor : IVmaxAdsInsertionProcessor, VmaxLowMemoryListener {

    companion object {
        /**
         * Passed unchanged to setMediaLoadTimeout for every ad space in cacheAllAdSpaces.
         */
        const val VIDEO_AD_PREPARATION_TIMEOUT = 8
    }

    /**
     * PAUSED makes onCueOutCallback refuse new breaks; stopProcessing reads it to decide whether
     * to restore IN_PROGRESS afterwards.
     */
    enum class ProcessingState {
        PAUSED, IN_PROGRESS
    }

    private var scteListener: VmaxSCTE35Listener? = null
    private var exoPlayer: ExoPlayer? = null
    private var vmaxLibrary: VmaxLibrary? = null
    private var vmaxAdsInsertionListener: VmaxAdsInsertionListener? = null
    private var contentPlayerView: ViewGroup? = null
    private var adContainer: ViewGroup? = null
    private var customLayoutId = -1
    private var bumperAdSpaceList: ArrayList<VmaxAdSpace>? = null
    private var regularAdSpaceList: ArrayList<VmaxAdSpace>? = null
    /**
     * Bumper entries fill indices 0 until newStartIndex and regular entries follow; each event
     * listener is bound to one of these positions, so the order must not change after process().
     */
    internal var processingAdSpaceList = ArrayList<VmaxAdSpace>()
    /**
     * Set by stopProcessing or isExoplayerErrorCode; while true, cue-outs show nothing and
     * showContent sends no new ad request.
     */
    internal var isAbortAllBreak = false
    private var minBreakDuration = 0
    /**
     * Indices cacheSingleAdSpace must not pick; showContent empties it when a break with a shown
     * ad ends.
     */
    internal var skipIndexList = ArrayList<Int>()
    internal var recurrence: AdsRecurrence = AdsRecurrence.REPEAT
    /**
     * -1 means no break-length limit and no timer; any other value must be above zero or process()
     * refuses to start.
     */
    private var maxBreakDuration = -1
    private var vmaxMaximumBreakDurationTimer: VmaxMaximumBreakDurationTimer? = null

    /**
     * -1 makes the next cacheSingleAdSpace call start at newStartIndex; otherwise it holds the
     * last index requested on its own.
     */
    internal var cacheIndex = -1
    /**
     * -1 means no ad is being shown; pause, resume and cue-in only touch the ad at this index when
     * it is inside the list bounds.
     */
    internal var showIndex = -1

    /**
     * Equals the bumper count, e.g. 2 bumpers and 3 regular ad spaces give 2, so single requests
     * cycle over indices 2 to 4.
     */
    private var newStartIndex = -1

    //newstartindex to arraylistsize - 1

    internal var readyIndex = -1
    /**
     * While true every cue-out is skipped; showContent sets it back to false.
     */
    internal var isAllMediaPreparationAttempted = false
    internal var performLookupInSpcAds = true
    /**
     * Count of ad spaces that were not ready and went into the last batch request.
     */
    internal var spcCallSize = 0
    internal var adSpaceResponseCount = 0
    internal var isSpcAdIterationCompleted = false

    /**
     * Set only after the paused, repeat and too-short checks pass, so a break later skipped for
     * abort or a missing ready ad still blocks further cue-outs until cue-in or showContent clears
     * it.
     */
    internal var isBreakInProgress = false

    internal var processingState: ProcessingState = ProcessingState.IN_PROGRESS

    /**
     * isExoplayerErrorCode compares against this list; a match aborts all later breaks.
     */
    private val exoPlayerErrorCodes = arrayListOf(
        3001,
        3002,
        3003,
        3004,
        4001,
        4002,
        4003,
        4004,
        4005,
        5001,
        5002
    )

// region public interface IVmaxAdsInsertionProcessor
    override fun process(vmaxAdsInsertionModel: VmaxAdsInsertionModel) {
        // set the parameters first
        contentPlayerView = vmaxAdsInsertionModel.contentPlayerView
        // The cast throws ClassCastException if the model holds a player of another type.
        exoPlayer = vmaxAdsInsertionModel.exoPlayer as ExoPlayer
        adContainer = vmaxAdsInsertionModel.adContainer
        customLayoutId = vmaxAdsInsertionModel.customLayoutId
        // The casts do not copy, so doCleanup later clears these same list objects.
        bumperAdSpaceList = vmaxAdsInsertionModel.bumperAdSpaceList as ArrayList<VmaxAdSpace>
        regularAdSpaceList = vmaxAdsInsertionModel.adspaceList as ArrayList<VmaxAdSpace>
        recurrence = vmaxAdsInsertionModel.recurrence
        minBreakDuration = vmaxAdsInsertionModel.minBreakDuration
        maxBreakDuration = vmaxAdsInsertionModel.maxBreakDuration
        vmaxAdsInsertionListener = vmaxAdsInsertionModel.vmaxAdsInsertionListener

        // Built before validation, so a refused start still leaves the list filled.
        createProcessingList()

        // Check for AdSpace list and duration check
        if(regularAdSpaceList!!.isEmpty()) {
            VmaxLogger.showErrorLog("Ads Insertion Process not started. No Regular VmaxAdSpace object is passed. Please pass at least one VmaxAdSpace object using addAdSpace() method.")
            return
        } else if(minBreakDuration < 0) {
            VmaxLogger.showErrorLog("Ads Insertion Process not started. Minimum break duration should be greater than 0.")
            return
        } else if(maxBreakDuration <= 0 && maxBreakDuration != -1) {
            VmaxLogger.showErrorLog("Ads Insertion Process not started. Maximum allowed break duration should be greater than 0.")
            return
        } else VmaxLogger.showDebugLog("Ads Insertion Process started.")

        // Cleared so an abort from an earlier run does not block breaks in this one.
        isAbortAllBreak = false

        // Register to low memory
        VmaxMemoryMonitor.getInstance()!!.registerForLowMemoryEvent(this)

        // Create SCTE listener
        attachScteListener()

        newStartIndex = if (!bumperAdSpaceList.isNullOrEmpty()) (vmaxAdsInsertionModel.bumperAdSpaceList as ArrayList<VmaxAdSpace>).size else 0

        // Each listener is built with its ad space's position, which must match the index fields
        // used by the cue handlers.
        for ((index, adSpace) in processingAdSpaceList.withIndex()) adSpace.addAdEventListener(createAdEventListeners(index))

        // Make ad request
        cacheAllAdSpaces()
    }

    /**
     * Refuses new breaks, pauses the maximum-duration timer, and pauses the shown ad only while a
     * break is running; any exception is swallowed.
     */
    override fun pauseProcessing() {
        processingState = ProcessingState.PAUSED

        try {
            vmaxMaximumBreakDurationTimer?.let {
                it.pause()
                VmaxLogger.showErrorLog("Max Break Duration Timer: Paused")
            }

            if(showIndex > -1 && showIndex < processingAdSpaceList.size && isBreakInProgress) processingAdSpaceList[showIndex].pauseAd()
        } catch (e: Exception) {
            // ignore
        }
    }

    /**
     * Mirrors pauseProcessing, so a break paused mid-ad continues with its remaining timer time.
     */
    override fun resumeProcessing() {
        processingState = ProcessingState.IN_PROGRESS

        try {
            vmaxMaximumBreakDurationTimer?.let {
                it.resume()
                VmaxLogger.showErrorLog("Max Break Duration Timer: Resumed")
            }

            if(showIndex > -1 && showIndex < processingAdSpaceList.size && isBreakInProgress) processingAdSpaceList[showIndex].resumeAd()
        } catch (e: Exception) {
            // ignore
        }

    }

    /**
     * Sets abort first so no cue-out can start a break during teardown; pauses only if not paused
     * already and restores IN_PROGRESS only in that case, so a caller-paused processor stays
     * paused. The SCTE listener is removed before doCleanup nulls the reference; if removal
     * throws, doCleanup is skipped.
     */
    override fun stopProcessing() {
        isAbortAllBreak = true
        val wasPaused = processingState == ProcessingState.PAUSED
        if (!wasPaused) pauseProcessing()

        try {
            scteListener?.let {
                vmaxLibrary?.removeSCTE35Listener(it)
            }
            doCleanup()
            VmaxLogger.showDebugLog("Ads Insertion Process Stopped.")
        } catch (e: Exception) {
            // ignore
        }
        if (!wasPaused) processingState = ProcessingState.IN_PROGRESS

    }

// endregion public interface IVmaxAdsInsertionProcessor

    private fun attachScteListener() {
        // A new VmaxLibrary is created on each process() call around the current player.
        vmaxLibrary = VmaxLibrary(exoPlayer!!)
        // Cue-out and cue-continuation both go to onCueOutCallback, and cue-in goes to
        // onCueInCallback; date-range and error events are only logged.
        scteListener = object : VmaxSCTE35Listener {
            override fun onCueOut(elapsedMillis: Long, durationMillis: Long) {
                VmaxLogger.showDebugLog("lib event>> onCueOut durationMillis : $durationMillis and elapsedMillis : $elapsedMillis")
                onCueOutCallback(elapsedMillis, durationMillis)
            }

            override fun onCueIn() {
                VmaxLogger.showDebugLog("lib event>> onCueIn")
                onCueInCallback()
            }

            override fun onDateRange(payLoad: MutableMap<String, String>) {
                VmaxLogger.showDebugLog("lib event>> onDateRange $payLoad")
            }

            // A continuation during a running break is rejected by the isBreakInProgress check,
            // but one arriving with no break running starts a break.
            override fun onCueCont(elapsedMs: Long, durationMs: Long, payLoad: MutableMap<String, String>) {
                VmaxLogger.showDebugLog("lib event>>>>>>>>>onCueCont>>>>>>" + elapsedMs + ":payLoad:" + payLoad)
                onCueOutCallback(elapsedMs, durationMs)
            }

            override fun onError(vmaxSCTE35Error: VmaxLibrary.VmaxSCTE35Error) {
                VmaxLogger.showDebugLog("lib event>>>>>>>>>onError>>>$vmaxSCTE35Error")
            }

            override fun willCueOut(p0: Long) {
            }

            override fun willCueIn(p0: Long) {
            }
        }

        vmaxLibrary!!.addSCTE35Listener(scteListener as VmaxSCTE35Listener)
    }

    /**
     * This method takes the copy of the ad spaces from bumper list first and
     * then from regular ad space list.
     */
    private fun createProcessingList() {
        // Cleared first so repeated process() calls do not pile up ad spaces.
        processingAdSpaceList.clear()
        if (!bumperAdSpaceList.isNullOrEmpty()) processingAdSpaceList.addAll(bumperAdSpaceList!!)
        if (regularAdSpaceList != null && regularAdSpaceList!!.isNotEmpty()) processingAdSpaceList.addAll(regularAdSpaceList!!)
    }

    /**
     * Puts every ad space in markup caching with the preparation timeout, but only spaces whose ad
     * is not ready go into the single batch request; e.g. 4 spaces with 1 ready give spcCallSize
     * 3, and 0 sends nothing.
     */
    private fun cacheAllAdSpaces() {
        VmaxLogger.showDebugLog("Starting_SPC_call_for_adspaces")
        val adspotRequestBuilder = VmaxManager.getInstance()!!.createAdspotRequestBuilder()
        spcCallSize = 0
        for (adSpace in processingAdSpaceList) {
            adSpace.apply {
                setCacheMode(CacheMode.MARKUP_CACHING)
                setMediaLoadTimeout(VIDEO_AD_PREPARATION_TIMEOUT)
                if (!isAdReady) {
                    spcCallSize++
                    adspotRequestBuilder.addAdSpace(adSpace)
                }
            }
        }

        if (spcCallSize > 0) VmaxManager.getInstance()!!.process(adspotRequestBuilder.build()!!)
    }

    /**
     * Moves cacheIndex forward through the regular range, wrapping to newStartIndex after the last
     * index, and skips entries in skipIndexList for at most as many tries as there are regular ad
     * spaces. With newStartIndex 2 and 5 entries, -1 becomes 2, 2 becomes 3, and 4 wraps to 2. The
     * chosen space is then requested alone with full caching.
     */
    internal fun cacheSingleAdSpace() {
        VmaxLogger.showDebugLog("Caching_new_ad_space: $cacheIndex")
        VmaxLogger.showDebugLog("skipIndexList: $skipIndexList")
        var isFound = false
        var idx = 0
        do {
            if(cacheIndex == -1) cacheIndex = newStartIndex
            else if(cacheIndex >= newStartIndex && cacheIndex < processingAdSpaceList.size - 1) cacheIndex++
            else if(cacheIndex == processingAdSpaceList.size - 1) cacheIndex = newStartIndex // TODO why newStartIndex?

            if (!skipIndexList.contains(cacheIndex)) {
                isFound = true
                break
            }
            idx++
        } while (idx != regularAdSpaceList!!.size)  // TODO is this newStartIndex?

        if (isFound && cacheIndex < processingAdSpaceList.size) {
            processingAdSpaceList[cacheIndex].setCacheMode(CacheMode.FULL_CACHING)
            val adspotRequestBuilder = VmaxManager.getInstance()!!.createAdspotRequestBuilder()
            val request = adspotRequestBuilder.addAdSpace(processingAdSpaceList[cacheIndex]).build()
            VmaxManager.getInstance()!!.process(request!!)
        }
        // TODO is VIDEO_AD_PREPARATION_TIMEOUT required ?
    }

    /**
     * Runs only while a break is in progress, from SCTE cue-in or timer expiry; it closes the
     * shown ad before showContent swaps the views back.
     */
    private fun onCueInCallback() {
        if (isBreakInProgress) {
            isBreakInProgress = false

            //Closing the Ad when cueIn callback comes for dynamic ad breaks
            if (showIndex != -1 && showIndex < processingAdSpaceList.size) {
                VmaxLogger.showDebugLog("Closing the Ad: $showIndex")
                processingAdSpaceList[showIndex].closeAd()
            }

            showContent()
        }
    }

    /**
     * The paused, repeat and too-short checks return before the break is marked; later checks
     * return after it. Minimum seconds become milliseconds: minimum 10 skips a break of 8000 ms,
     * but a duration of 0 is never skipped.
     */
    private fun onCueOutCallback(elapsedMillis: Long, durationMillis: Long) {
        if (processingState == ProcessingState.PAUSED) {
            VmaxLogger.showErrorLog("Can't show the ad. App is kept in the background.")
            return
        }
        if (isBreakInProgress) {
            VmaxLogger.showErrorLog("Break already in progress (Multiple cue-out in single break)")
            return
        }
        // To avoid showing ad breaks which are less than developer specified minimum ad duration
        if (
            (durationMillis > 0)
            && (minBreakDuration > 0)
            && (durationMillis < minBreakDuration * 1000)
        ) {
            VmaxLogger.showErrorLog("Skipping this ad break(ad duration is less than minimum ad duration)")
            return
        }
        isBreakInProgress = true

        if (isAbortAllBreak) {
            VmaxLogger.showErrorLog("Skipping this break - Exoplayer Error")
            return
        }

        if (isAllMediaPreparationAttempted) {
            VmaxLogger.showErrorLog("Skipping this break - All Media Preparation Failed")
            return
        }

        if ((readyIndex < 0) || (!(readyIndex < processingAdSpaceList.size))) {
            VmaxLogger.showErrorLog("Skipping this break - No ad is ready to play")
            return
        }

        VmaxLogger.showDebugLog("publisher_callback: onStart()")
        vmaxAdsInsertionListener?.onStart(elapsedMillis, durationMillis)

        // The timer starts before the ad is shown.
        if(maxBreakDuration != -1) startBreakDurationTimer()

        val adSpace = processingAdSpaceList[readyIndex]

        showAd(adSpace)
    }

    private fun createAdEventListeners(index: Int): VmaxAdEventListener {
        return VmaxAdsInsertionProcessorCreateAdEventListenersClosure(index, this)
    }

    /**
     * Per-break state is reset and a new batch request sent only when an ad was shown or the run
     * was aborted, and no request is sent after an abort. A break in which no ad was shown only
     * swaps the views.
     */
    internal fun showContent() {
        isBreakInProgress = false
        cancelMaxDurationTimerIfStarted()
        if (showIndex > -1 || isAbortAllBreak) {
            vmaxAdsInsertionListener?.onEnd() // TODO discuss: never called if no vmax ad is shown
            showIndex = -1
            skipIndexList.clear()
            cacheIndex = -1
            performLookupInSpcAds = true
            isSpcAdIterationCompleted = false
            isAllMediaPreparationAttempted = false
            adSpaceResponseCount = 0
            if (!isAbortAllBreak) cacheAllAdSpaces()
        }
        VmaxLogger.showDebugLog("Showing Content")
        // showing the content player here.
        // TODO discuss : what if content player is not attached to any container?
        adContainer!!.visibility = View.INVISIBLE
        contentPlayerView!!.visibility = View.VISIBLE
    }

    /**
     * Converts seconds to milliseconds, e.g. 30 gives 30000. On expiry the field is nulled before
     * the cue-in path runs, so showContent finds no timer to cancel.
     */
    private fun startBreakDurationTimer() {
        VmaxLogger.showErrorLog("Max Break Duration Timer: Started for $maxBreakDuration seconds")
        val vmaxMaximumBreakDurationTimer = VmaxMaximumBreakDurationTimer(
            (maxBreakDuration * 1000).toLong()
        ) {
            VmaxLogger.showErrorLog("Max Break Duration Timer: Finished")
            this.vmaxMaximumBreakDurationTimer = null
            onCueInCallback()
        }
        this.vmaxMaximumBreakDurationTimer = vmaxMaximumBreakDurationTimer
        vmaxMaximumBreakDurationTimer.start()

    }

    /**
     * Safe to call repeatedly; it does nothing once the field is null.
     */
    private fun cancelMaxDurationTimerIfStarted() {
        vmaxMaximumBreakDurationTimer?.let {
            it.cancel()
            vmaxMaximumBreakDurationTimer = null
            VmaxLogger.showErrorLog("Max Break Duration Timer: Cancelled")
        }
    }

    /**
     * Clears the container before showing it and hides the content view; the custom layout is used
     * only when a layout id other than -1 was given.
     */
    internal fun showAd(adSpace: VmaxAdSpace) {
        adContainer!!.removeAllViews()
        adContainer!!.visibility = View.VISIBLE
        contentPlayerView!!.visibility = View.INVISIBLE
        if (customLayoutId != -1) adSpace.showAd(adContainer, customLayoutId)
        else adSpace.showAd(adContainer)
    }

    /**
     * Sets the flag to the result of the lookup, so a code not in the list clears an earlier
     * abort.
     */
    internal fun isExoplayerErrorCode(errorCode: Int) { isAbortAllBreak = exoPlayerErrorCodes.contains(errorCode) }

    /**
     * Picks the first ad space whose ad is ready and asks its ad to cache media; if that throws,
     * readyIndex goes back to -1 and the search moves to the next ready space. With no ready
     * space, readyIndex stays -1 and cue-outs are skipped.
     */
    internal fun onAllAdSpaceCacheProcessed() {
        // TODO set isAllMediaPreparationAttempted as true after all adspaces have been attempted to cache

        // Sets the readyIndex to the first ad space that has an ad ready and caches its media
        readyIndex = -1
        for ((index, adSpace) in processingAdSpaceList.withIndex()) {
            if (adSpace.isAdReady) {
                try {
                    readyIndex = index
                    VmaxLogger.showErrorLog("cachingMediaIfNotCached: $readyIndex")
                    adSpace.vmaxAd?.cacheMediaIfNotCached()
                    return
                } catch (exception: Exception) {
                    // swallow exception
                    readyIndex = -1
                }
            }
        }
    }

    /**
     * The publisher listener is dropped first, so closing the ads below sends no more publisher
     * callbacks through this processor; then every ad is closed, all lists are emptied, the timer
     * is cancelled and the low-memory registration is removed.
     */
    private fun doCleanup() {
        vmaxAdsInsertionListener = null
        for (adSpace in processingAdSpaceList) adSpace.closeAd()

        processingAdSpaceList.clear()
        if(!bumperAdSpaceList.isNullOrEmpty()) bumperAdSpaceList!!.clear()
        if(!regularAdSpaceList.isNullOrEmpty()) regularAdSpaceList!!.clear()
        scteListener = null
        cancelMaxDurationTimerIfStarted()
        VmaxMemoryMonitor.getInstance()!!.unregisterLowMemoryEvent(this)
    }

    /**
     * Any level, including null, stops processing completely.
     */
    override fun onLowMemory(level: Int?) {
        VmaxLogger.showErrorLog("VmaxAdsInsertionProcessor :: onLowMemory() - level = $level")

        // Clean up resources and remove low memory listener.
        stopProcessing()
    }
}
