/*
 * Turns VAST player callbacks into up to three outputs: beacon calls on a VmaxEventTracker,
 * forwarded callbacks to a VmaxMediaAdEventListener, and event records on a VmaxAdViewability. The
 * setters and addFriendlyObstructions only store state. prepareVastViewabilityParams reads that
 * state when onStart builds the session metadata, so it must be in place before onStart. onClose
 * ends the session after a delay. The disableViewability flag gates every viewability call. Clicks
 * try the deep link first and then the click-through URL.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.core.VmaxRegistry
import com.dorvero.ng.enums.AdViewabilityType
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVastAdEventInterface
import com.dorvero.ng.interfaces.viewability.VmaxAdViewability
import com.dorvero.ng.interfaces.viewability.VmaxViewability
import com.dorvero.ng.internal.VmaxCtaHandler
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.model.OmTrackerParams
import com.dorvero.viewability.TrackingParamsModel
import com.dorvero.viewability.VmaxVastViewabilityMeta
import com.dorvero.viewability.model.FriendlyObstructionModel

class VmaxVmaxVastAdEventTracker : VmaxVastAdEventInterface {

    private var clickThroughUrl: String? = null
    private var deepLinkUrl: String? = null
    /**
     * duration and delay hold -1 until setViewabilityAdDetails replaces them. The values present
     * when onStart runs are the ones copied into the session metadata.
     */
    private var duration: Long? = -1L
    private var delay: Long? = -1L
    /**
     * Every check is written as != true, so both false and null leave viewability enabled. Nothing
     * in this class sets the flag back once disableViewability() has set it.
     */
    private var disableViewability: Boolean? = false
    private var vastPlayerView: View? = null
    private var vmaxAdViewability: VmaxAdViewability? = null
    private var vmaxVastViewabilityMeta: VmaxVastViewabilityMeta? = null
    /**
     * Created lazily by the first accepted addFriendlyObstructions call, so it stays null if none
     * was accepted.
     */
    private var friendlyObstructions: MutableList<FriendlyObstructionModel>? = null
    private var vmaxEventTracker: VmaxEventTracker? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var omTrackerParams: List<OmTrackerParams?>? = null

    init {
        // Runs at construction. It force-unwraps VmaxRegistry.instance, the VmaxManager instance
        // and its applicationContext, so building this tracker before those exist throws
        // NullPointerException. If the registry has no viewability instance, vmaxAdViewability
        // stays null and every viewability call becomes a no-op.
        initializeAdViewability()
    }

    private fun initializeAdViewability() {
        val vmaxViewability: VmaxViewability? = VmaxRegistry.instance!!.getVmaxViewabilityInstance()
        vmaxViewability?.let {
            it.initialize(VmaxManager.getInstance()!!.applicationContext!!)
            vmaxAdViewability = it.getAdViewability(VmaxManager.getInstance()!!.applicationContext!!, AdViewabilityType.VIDEO)
        }
    }

    private fun performAdClick(clickUrl: String?, context: Context?): Boolean {
        val clickPerformed: Boolean
        // A null clickUrl returns false; context is force-unwrapped, so a null context
        // throws here instead of returning false.
        if (clickUrl != null && VmaxCtaHandler.performClick(context!!, clickUrl)) {
            // True only when the URL is non-null and VmaxCtaHandler reports success. Only then are
            // the click beacon and the click viewability event recorded, so a failed deep-link
            // attempt records nothing before the fallback runs.
            clickPerformed = true
            vmaxEventTracker?.onClick()

            if (disableViewability != true) {
                vmaxAdViewability?.recordAdEvent("click")
            }
        } else {
            clickPerformed = false
        }
        return clickPerformed
    }

    private fun prepareVastViewabilityParams() {
        if (vmaxAdViewability == null) {
            VmaxLogger.showErrorLog("OM Viewability dependency missing")
            return
        }
        // With no tracker params, vmaxVastViewabilityMeta keeps its previous value, which is null
        // on the first start. startSession then receives that value. For example, an empty list
        // logs "OM parameters missing" and null is passed to startSession.
        if (omTrackerParams == null || omTrackerParams!!.isEmpty()) {
            VmaxLogger.showDebugLog("OM parameters missing")
        } else {
            vmaxVastViewabilityMeta = VmaxVastViewabilityMeta()
            vmaxVastViewabilityMeta!!.playerView = vastPlayerView
            vmaxVastViewabilityMeta!!.duration = duration
            vmaxVastViewabilityMeta!!.delay = delay
            // Null entries still produce a TrackingParamsModel, because each field is read through
            // ?. and is set to null.
            for (params in omTrackerParams!!) {
                val trackingParamsModel = TrackingParamsModel()
                trackingParamsModel.setVendorKey(params?.vendorKey)
                trackingParamsModel.javaScripResourceUrl = params?.javaScripResourceUrl
                trackingParamsModel.verificationParams = params?.verificationParams
                vmaxVastViewabilityMeta!!.trackingParamsList.add(trackingParamsModel)
            }
            vmaxVastViewabilityMeta!!.friendlyObstructions = friendlyObstructions
        }
    }


    override fun addFriendlyObstructions(friendlyObstructionViews: List<Any?>?) {
        try {
            // Obstructions are ignored when viewability is unavailable or the argument is null.
            // The cast is unchecked because of type erasure, so elements of another type are not
            // rejected at this point.
            if (vmaxAdViewability != null && friendlyObstructionViews != null) {
                if (friendlyObstructions == null) {
                    friendlyObstructions = ArrayList<FriendlyObstructionModel>()
                }
                @Suppress("UNCHECKED_CAST")
                friendlyObstructions?.addAll(friendlyObstructionViews as Collection<FriendlyObstructionModel>)
            }
        } catch (e: Exception) {
            VmaxLogger.showErrorLog("ERROR :: " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Takes effect only for later callbacks. It must be called before onStart to keep the session
     * from starting.
     */
    fun disableViewability() {
        disableViewability = true
    }

    fun getOmTrackerParams(): List<OmTrackerParams?>? {
        return omTrackerParams
    }

    override fun getTracker(): VmaxEventTracker? {
        return vmaxEventTracker
    }

    override fun onAdSkipped(offset: Long) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onAdSkipped()")

        mediaAdEventListener?.onAdSkipped(offset)

        vmaxEventTracker?.onSkip("skip")

        if (disableViewability != true) {
            vmaxAdViewability?.recordAdEvent("skipped")
        }
    }

    override fun onClick(context: Context?) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onClick()")
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker  deepLinkUrl :: $deepLinkUrl")
        // The deep link is tried first. The click-through URL is used when the deep link is null
        // or empty, or when the handler fails it. For example, deepLinkUrl "" makes isEmpty true,
        // so only the click-through URL is tried. If both fail, nothing is reported to the caller.
        if (TextUtils.isEmpty(deepLinkUrl) || !performAdClick(deepLinkUrl, context)) {
            performAdClick(clickThroughUrl, context)
        }
    }

    override fun onClose() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onClose()")
        vmaxEventTracker?.onClose("close")

        mediaAdEventListener?.onClose()

        // Ends the viewability session after a 1 second delay.
        if (disableViewability != true) {
            // The end is posted to the main looper with a 1000 ms delay, whatever thread onClose
            // runs on. The lambda reads vmaxAdViewability when it executes, not when it is posted.
            Handler(Looper.getMainLooper()).postDelayed({
                vmaxAdViewability?.endSession()
            }, 1000)
        }
    }

    override fun onComplete() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onComplete()")
        vmaxEventTracker?.onComplete()

        if (disableViewability != true) {
            vmaxAdViewability?.recordAdEvent("complete")
        }
        mediaAdEventListener?.onComplete()
    }

    override fun onError(errorObj: VmaxError) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onError() : " + errorObj.errorCode)
        // Passes the "{errorcode}" macro token together with the error code as a string. Errors
        // reach neither the media listener nor viewability.
        vmaxEventTracker?.onError("error", "{errorcode}", errorObj.errorCode.toString())
    }

    override fun onExitFullscreen() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onExitFullscreen()")
        vmaxEventTracker?.onExitFullscreen("exitFullscreen")

        mediaAdEventListener?.onExitFullscreen()

        if (disableViewability != true) {
            // Exiting fullscreen is recorded for viewability as "collapse", and onFullscreen
            // records "expand".
            vmaxAdViewability?.recordAdEvent("collapse")
        }
    }

    override fun onFirstQuartile() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onFirstQuartile()")
        vmaxEventTracker?.onFirstQuartile("firstQuartile")

        mediaAdEventListener?.onFirstQuartile()

        if (disableViewability != true) {
            vmaxAdViewability?.recordAdEvent("firstQuartile")
        }
    }

    override fun onFullscreen() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onFullscreen()")
        vmaxEventTracker?.onFullscreen("fullscreen")

        mediaAdEventListener?.onFullscreen()

        if (disableViewability != true) {
            vmaxAdViewability?.recordAdEvent("expand")
        }
    }

    override fun onMidPoint() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onMidPoint()")
        vmaxEventTracker?.onMidpoint("midpoint")

        mediaAdEventListener?.onMidPoint()

        if (disableViewability != true) {
            vmaxAdViewability?.recordAdEvent("midpoint")
        }
    }

    override fun onMute(volume: Float) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onMute()")
        vmaxEventTracker?.onMute("mute")

        mediaAdEventListener?.onMute(volume)

        if (disableViewability != true) {
            vmaxAdViewability?.recordAdEvent("mute")
        }
    }

    override fun onPause() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onPause()")
        vmaxEventTracker?.onPause("pause")


        mediaAdEventListener?.onPause()

        if (disableViewability != true) {
            vmaxAdViewability?.recordAdEvent("pause")
        }
    }

    override fun onRender() {
        // Rendering is reported as an impression to both the listener and the tracker. No
        // viewability event is recorded here, since the session only opens in onStart.
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onImpression()")

        mediaAdEventListener?.onImpression()

        vmaxEventTracker?.onImpression()
    }

    override fun onResume() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onResume()")
        vmaxEventTracker?.onResume("resume")

        mediaAdEventListener?.onResume()

        if (disableViewability != true) {
            vmaxAdViewability?.recordAdEvent("resume")
        }
    }

    override fun onSkippableStateChange() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onSkippableStateChange()")
        // The skippable state change goes through the tracker's onPause with the label
        // "skippableStateChange". No viewability event is recorded.
        vmaxEventTracker?.onPause("skippableStateChange")

        mediaAdEventListener?.onSkippableStateChange()
    }

    override fun onStart() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onStart()")
        vmaxEventTracker?.onStart("start")

        mediaAdEventListener?.onStart()

        if (disableViewability != true) {
            // Order matters here. The metadata must be built before startSession reads it, and
            // "start" is recorded after the session opens. Each onStart call rebuilds the metadata
            // when params exist and calls startSession again.
            prepareVastViewabilityParams()
            vmaxAdViewability?.startSession(vmaxVastViewabilityMeta)
            vmaxAdViewability?.recordAdEvent("start")
        }
    }

    override fun onThirdQuartile() {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onThirdQuartile()")
        vmaxEventTracker?.onThirdQuartile("thirdQuartile")

        mediaAdEventListener?.onThirdQuartile()

        if (disableViewability != true) {
            vmaxAdViewability?.recordAdEvent("thirdQuartile")
        }
    }

    override fun onUnmute(volume: Float) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: onUnmute()")
        vmaxEventTracker?.onUnmute("unmute")

        mediaAdEventListener?.onUnmute(volume)

        if (disableViewability != true) {
            vmaxAdViewability?.recordAdEvent("unmute")
        }
    }

    override fun onVolumeChange(volume: Float) {
        VmaxLogger.showDebugLog("VmaxVastAdEventTracker :: VolumeLevel()")
        if (disableViewability != true) {
            // Only viewability receives volume changes. The tracker and the listener are not told.
            vmaxAdViewability?.recordAdEvent("volumeChange")
        }
    }

    fun setClickUrl(deepLinkUrl: String?, clickThroughUrl: String?) {
        this.deepLinkUrl = deepLinkUrl
        this.clickThroughUrl = clickThroughUrl
    }

    override fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    /**
     * Read only when onStart calls prepareVastViewabilityParams, so it must be set before the ad
     * starts.
     */
    fun setOmTrackerParams(omTrackerParams: List<OmTrackerParams?>) {
        this.omTrackerParams = omTrackerParams
    }

    override fun setTracker(vmaxEventTracker: VmaxEventTracker?) {
        this.vmaxEventTracker = vmaxEventTracker
    }

    /**
     * Stored until onStart copies them into the viewability metadata. They do not change a session
     * that is already running.
     */
    override fun setViewabilityAdDetails(playerView: View, delay: Long, duration: Long) {
        vastPlayerView = playerView
        this.delay = delay
        this.duration = duration
    }
}
