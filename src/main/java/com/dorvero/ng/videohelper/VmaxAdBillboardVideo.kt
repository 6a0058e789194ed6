/*
 * Exposes an outstream video helper through the VmaxAd lifecycle for billboard placements. prepare
 * builds the helper and a viewport helper, applies video settings (replay, muted start, no
 * immediate start) and registers this object for the helper's callbacks, which are forwarded to
 * the VmaxAdListener. render shows the video, onRendered starts viewport observation, and the
 * first entry into the viewport reports render success and starts playback. Later entries and
 * exits resume and pause the video. prepare must run before the other calls, because until then
 * both helpers are null and those calls do nothing.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.view.ViewGroup

import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxRefreshableAd
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.interfaces.VmaxViewportListener
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxAdViewportHelper
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxOutstreamVideoHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

class VmaxAdBillboardVideo : VmaxAd, VmaxAdHelperListener, VmaxVideoAd, VmaxRefreshableAd,
    VmaxViewportListener {
    private var context: Context? = null
    private var adContainer: ViewGroup? = null
    /**
     * This starts false and is set to true only by the refresh listener's enableRefresh. Nothing
     * in this class resets it, and shouldProcessRequest returns it.
     */
    private var shouldAllowRefresh = false
    private var vmaxAdViewportHelper : VmaxAdViewportHelper? = null
    /**
     * This stays -1 until setOutStreamVideoAdElementCustomLayout sets it, and render passes this
     * value, not its own layout argument, to the helper.
     */
    private var outstreamVideoAdLayout = -1

    private var adMarkup: String? = null
    private var vmaxAdInfo: VmaxAdInfo? = null
    private var vmaxAdListener: VmaxAd.VmaxAdListener? = null
    private var vmaxVideoAdHelper: VmaxAdHelper? = null
    /**
     * This must be set before prepare, because applyVideoAdSetting reads it while building the
     * settings. A later call changes only this field, not the settings the helper already has.
     */
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null

    companion object {
        @JvmStatic
        fun getSignatures(): Array<String> {
            return arrayOf("iab.outstreamvideo")
        }

        @JvmStatic
        fun isInterstitial(): Boolean {
            return false
        }
    }

    /**
     * The anonymous refresh listener captures this instance, so enableRefresh writes this object's
     * shouldAllowRefresh.
     */
    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
        val vmaxVideoAdSettings =
            VmaxVideoAdSettings.Builder()
                .enableReplay()
                .muteWhenStart()
                .disableImmediateVideoStart()
                .setmediaEventListener(mediaAdEventListener)
                .setVmaxVideoRefreshListener(object : VmaxVideoAd.VmaxVideoRefreshListener {
                    override fun enableRefresh() {
                        VmaxLogger.showDebugLog("Video is completed once. Ad can be refreshed if its enabled")
                        shouldAllowRefresh = true
                    }
                })
                .build()
        return vmaxVideoAdSettings
    }

    override fun getAdMarkup(): String? {
        return adMarkup
    }

    override fun getVmaxAdInfo(): VmaxAdInfo? {
        return vmaxAdInfo
    }

    override fun close() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: close()")
        // Observation stops first so that viewport callbacks cannot pause or resume a helper that
        // is being closed.
        vmaxAdViewportHelper?.stopObservation()
        vmaxVideoAdHelper?.close()
    }

    override fun entersFirstTimeInViewport() {
        // Render success is reported only when the ad first becomes visible. Because the settings
        // disable immediate start, this is where playback begins, and the cast relies on the
        // factory returning a VmaxOutstreamVideoHelper for OUTSTREAM_VIDEO.
        vmaxAdListener?.onRenderSuccess(this)
        if (vmaxVideoAdHelper != null) {
            (vmaxVideoAdHelper as VmaxOutstreamVideoHelper).startVideoIfNotStarted()
        }
    }

    override fun onClicked() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: onClicked()")
        vmaxAdListener?.onClicked(this)
    }

    override fun onClosed() {
        vmaxAdListener?.onClose(this)
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        // No implementation required
    }

    /**
     * The prepare and render callbacks map one-to-one onto VmaxAdListener events, and they are
     * dropped if no listener was given.
     */
    override fun onPrepareFailed(error: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: onPrepareFailed()")
        vmaxAdListener?.onLoadFailure(this, error)
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: onPrepared()")
        vmaxAdListener?.onLoadSuccess(this)
    }

    override fun onRenderFailed(error: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: onRenderFailed()")
        vmaxAdListener?.onRenderFailure(this, error)
    }

    override fun onRendered() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: onRendered()")
        // This expects render to have stored a non-null container before the helper reports that
        // it has rendered.
        vmaxAdViewportHelper?.startObservation(this.adContainer!!)
    }

    override fun pause() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: pause()")
        // Stopping observation keeps viewport entry from resuming the video while the ad is
        // paused; resume restarts it.
        vmaxAdViewportHelper?.stopObservation()
        vmaxVideoAdHelper?.pause()
    }

    override fun prepare(
        context: Context?,
        vmaxAdInfo: VmaxAdInfo,
        vmaxAdListener: VmaxAd.VmaxAdListener?
    ) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        this.adMarkup = vmaxAdInfo.adMarkup
        this.vmaxAdListener = vmaxAdListener
        this.vmaxAdViewportHelper =  VmaxAdViewportHelper(this)

        // Settings are applied and this object is registered as the listener before
        // helper.prepare, so preparation callbacks reach this object.
        this.vmaxVideoAdHelper = VmaxAdHelperFactory.getAdHelper(VmaxAdHelper.VmaxAdHelperType.OUTSTREAM_VIDEO)
        (vmaxVideoAdHelper as VmaxOutstreamVideoHelper).setVideoAdSettings(applyVideoAdSetting())

        vmaxVideoAdHelper?.setVmaxAdAssetListener(this)

        vmaxVideoAdHelper?.prepare(context, this.adMarkup)
    }

    /**
     * The layout parameter is ignored in favour of outstreamVideoAdLayout.
     */
    override fun render(adContainer: ViewGroup?, layout: Int) {
        this.adContainer = adContainer
        vmaxVideoAdHelper?.show(adContainer, outstreamVideoAdLayout)
    }

    override fun resume() {
        VmaxLogger.showDebugLog("VmaxAdBillboardVideo :: resume()")
        // Observation restarts only once render() has stored a container.
        this.adContainer?.let { vmaxAdViewportHelper?.startObservation(it) }
        vmaxVideoAdHelper?.resume()
    }

    override fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    override fun setOutStreamVideoAdElementCustomLayout(outstreamVideoAdElement: Int) {
        this.outstreamVideoAdLayout = outstreamVideoAdElement
    }

    override fun shouldProcessRequest(): Boolean {
        return shouldAllowRefresh
    }

    /**
     * Re-entering the viewport resumes playback and reports onAdResumed, while leaving it pauses
     * playback and reports onAdPaused.
     */
    override fun viewEntereredViewport() {
        vmaxAdListener?.onAdResumed(this)
        vmaxVideoAdHelper?.resume()
    }

    override fun viewExitedViewport() {
        vmaxAdListener?.onAdPaused(this)
        vmaxVideoAdHelper?.pause()
    }

    override fun getVmaxEventTracker(): VmaxEventTracker? {
        // Billboard video supplies no event tracker.
        return null
    }
}
