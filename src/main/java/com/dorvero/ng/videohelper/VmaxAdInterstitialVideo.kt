/*
 * Shows an outstream video ad full-screen inside a black, focusable PopupWindow. prepare stores
 * the ad info and listener, then inflates the popup layout. It then gets an outstream helper from
 * the factory, gives it interstitial settings that carry the media event listener, registers this
 * object as its listener and starts preparing the markup. render must follow prepare: it shows the
 * popup, finds the view tagged "VideoAdPlayerContainer" and asks the helper to play the video
 * there. Helper callbacks are passed on to the ad listener, and a render failure or a close also
 * dismisses the popup.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxOutstreamVideoHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

class VmaxAdInterstitialVideo : VmaxAd, VmaxAdHelperListener, VmaxVideoAd {

    private var context: Context? = null
    private var vmaxAdInfo: VmaxAdInfo? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    /**
     * Stays -1 unless setOutStreamVideoAdElementCustomLayout is called; render passes the value
     * unchanged to the helper's show.
     */
    private var outstreamVideoAdLayout = -1

    private var adMarkup: String? = null
    private var vmaxAdListener: VmaxAd.VmaxAdListener? = null
    private var vmaxVideoAdHelper: VmaxAdHelper? = null

    private var skipAdText: TextView? = null
    private var skipDelay: Long = 0


    private var popupWindow: PopupWindow? = null
    private var videoAdContainer: RelativeLayout? = null
    private var popupView: RelativeLayout? = null

    /**
     * Built once, inside prepare, so setMediaAdEventListener must be called before prepare; a
     * later call changes only the field, not the settings the helper already holds.
     */
    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
        val builder = VmaxVideoAdSettings.Builder()
        return builder.setmediaEventListener(mediaAdEventListener).isInterstitialAd()
            .build()
    }

    override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, vmaxAdListener: VmaxAd.VmaxAdListener?) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        this.adMarkup = vmaxAdInfo.adMarkup
        this.vmaxAdListener = vmaxAdListener
        // The popup is built before the helper starts preparing; a null context throws here,
        // because the inflater cast and the !! calls in initPopupWindow need it.
        initPopupWindow()
        vmaxVideoAdHelper =
            VmaxAdHelperFactory.getAdHelper(VmaxAdHelper.VmaxAdHelperType.OUTSTREAM_VIDEO)
        // The cast throws ClassCastException if the factory returns any other helper type, so
        // settings can only be applied to the outstream helper.
        val outstreamVideoHelper: VmaxOutstreamVideoHelper =
            vmaxVideoAdHelper as VmaxOutstreamVideoHelper
        outstreamVideoHelper.setVideoAdSettings(applyVideoAdSetting())
        vmaxVideoAdHelper?.setVmaxAdAssetListener(this)
        vmaxVideoAdHelper?.prepare(context, adMarkup)
    }

    /**
     * adViewContainer and adOptions are ignored; the video always goes into the popup, and any
     * custom layout id set earlier is passed on.
     */
    override fun render(adViewContainer: ViewGroup?, adOptions: Int) {
        showPopupWindow()
        // Yields null if no view carries the tag, and the helper then receives a null container.
        videoAdContainer =
            popupView?.findViewWithTag<View>("VideoAdPlayerContainer") as RelativeLayout?
        vmaxVideoAdHelper?.show(videoAdContainer, outstreamVideoAdLayout)
    }

    private fun initPopupWindow() {
        popupWindow = PopupWindow(context)
        val layoutInflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is looked up by name at runtime, so it must exist in the host app's
        // resources; an id of 0 makes inflate throw Resources.NotFoundException.
        popupView = layoutInflater.inflate(
            context!!.resources.getIdentifier(
                "vmax_layout_video_interstitial", "layout", context!!.packageName
            ), null
        ) as RelativeLayout
        popupWindow!!.contentView = popupView
        popupWindow!!.width = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow!!.height = ViewGroup.LayoutParams.MATCH_PARENT
        popupWindow!!.isOutsideTouchable = false
        // Focusable lets the popup take key input such as back while it covers the screen.
        popupWindow!!.isFocusable = true


        popupWindow!!.setBackgroundDrawable(ColorDrawable(Color.BLACK))
    }

    private fun showPopupWindow() {
        popupWindow!!.showAtLocation(popupView, Gravity.CENTER, 0, 0)
    }

    /**
     * Only forwards to the helper; the popup is dismissed later, in onClosed, when the helper
     * reports the close.
     */
    override fun close() {
        if (vmaxVideoAdHelper != null) {
            vmaxVideoAdHelper!!.close()
        }
    }

    override fun getAdMarkup(): String? {
        return adMarkup
    }

    override fun getVmaxAdInfo(): VmaxAdInfo? {
        return vmaxAdInfo
    }

    /**
     * No tracker is kept for this format, so callers always get null.
     */
    override fun getVmaxEventTracker(): VmaxEventTracker? {
        return null
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: onPrepared()")
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onLoadSuccess(this)
        }
    }

    override fun onPrepareFailed(e: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: onPrepareFailed()")
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onLoadFailure(this, e)
        }
    }

    override fun onRendered() {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: onRendered()")
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onRenderSuccess(this)
        }
    }

    override fun onRenderFailed(e: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: onRenderFailed()")
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onRenderFailure(this, e)
        }
        // Dismissed after the listener is told, so the failure is reported while the popup is
        // still showing.
        popupWindow?.dismiss()
    }

    override fun onClicked() {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: onClicked()")
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onClicked(this)
        }
    }

    override fun onClosed() {
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onClose(this)
        }
        // The close is reported to the listener before the popup is taken down.
        popupWindow?.dismiss()
    }

    override fun pause() {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: pause()")
        if (vmaxVideoAdHelper != null) {
            vmaxVideoAdHelper!!.pause()
        }
    }

    override fun resume() {
        VmaxLogger.showDebugLog("VmaxAdInterstitialVideo :: resume()")
        if (vmaxVideoAdHelper != null) {
            vmaxVideoAdHelper!!.resume()
        }
    }

    override fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    override fun setOutStreamVideoAdElementCustomLayout(customLayout: Int) {
        outstreamVideoAdLayout = customLayout
    }


    companion object {
        /**
         * Static so callers can read the one supported signature string without creating an
         * instance.
         */
        @JvmStatic
        fun getSignatures(): Array<String> {
            return arrayOf("iab.videointerstitial")
        }
    }
}
