/*
 * Plays a rewarded video ad in a separate activity. prepare works like the interstitial: it sets
 * up an outstream helper with settings flagged as both interstitial and rewarded, and starts
 * preparing the markup. render hands the prepared helper, the custom layout and a back-press
 * listener to the VmaxRewardedVideo singleton, then starts VmaxRewardedVideoActivity, so prepare
 * must run first. Helper callbacks go to the ad listener. On render success and on close, a
 * "com.dorvero.REWARDED_AD_BROADCAST" intent is also sent, with "Action_Name" set to "StartAd" or
 * "CloseAd". pause, resume, close and onOrientationChanged do nothing.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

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
import com.dorvero.ng.videohelper.rewardedvideo.VmaxRewardedVideo
import com.dorvero.ng.videohelper.rewardedvideo.VmaxRewardedVideoActivity
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxOutstreamVideoHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

class VmaxAdRewardedVideo : VmaxAd, VmaxAdHelperListener, VmaxVideoAd {

    private var context: Context? = null
    private var vmaxAdInfo: VmaxAdInfo? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var outstreamVideoAdLayout = -1

    private var adMarkup: String? = null
    private var vmaxAdListener: VmaxAd.VmaxAdListener? = null
    private var vmaxVideoAdHelper: VmaxAdHelper? = null

    /**
     * Adds the rewarded flag on top of the interstitial one; as with the interstitial, the media
     * event listener must be set before prepare for it to reach these settings.
     */
    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
        val builder = VmaxVideoAdSettings.Builder()
        return builder.setmediaEventListener(mediaAdEventListener).isInterstitialAd().isRewardedAd()
            .build()
    }

    override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, vmaxAdListener: VmaxAd.VmaxAdListener?) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        this.adMarkup = vmaxAdInfo.adMarkup
        this.vmaxAdListener = vmaxAdListener
        // No view is built at prepare time here; the screen comes from the activity that render
        // starts.
        vmaxVideoAdHelper =
            VmaxAdHelperFactory.getAdHelper(VmaxAdHelper.VmaxAdHelperType.OUTSTREAM_VIDEO)
        val outstreamVideoHelper: VmaxOutstreamVideoHelper =
            vmaxVideoAdHelper as VmaxOutstreamVideoHelper
        outstreamVideoHelper.setVideoAdSettings(applyVideoAdSetting())
        vmaxVideoAdHelper?.setVmaxAdAssetListener(this)
        vmaxVideoAdHelper?.prepare(context, adMarkup)
    }

    override fun render(adViewContainer: ViewGroup?, adOptions: Int) {
        // The singleton is shared by every rewarded ad; reset is called before the new helper,
        // layout and listener are stored, so whatever it clears cannot wipe them.
        val rewardedVideo = VmaxRewardedVideo.getInstance()!!
        rewardedVideo.reset()
        rewardedVideo.setVmaxVideoAdHelper(vmaxVideoAdHelper)
        rewardedVideo.setOutstreamVideoLayout(outstreamVideoAdLayout)
        // A back press in the activity is reported as onClose, but unlike onClosed it sends no
        // "CloseAd" broadcast.
        rewardedVideo.setActivityBackPressedListener(object : ActivityBackPressedListener {
            override fun onActivityBackPressed() {
                if (vmaxAdListener != null) {
                    vmaxAdListener!!.onClose(this@VmaxAdRewardedVideo)
                }
            }
        })

        // Throws NullPointerException if prepare received a null context.
        val intent = Intent(context!!, VmaxRewardedVideoActivity::class.java)
        context!!.startActivity(intent)
    }

    //region ActivityBackPressedListener interface
    /**
     * <p><b>Back press interface to notify close</b></p>
     */
    interface ActivityBackPressedListener {
        /**
         * Implemented inside render to turn a back press into an onClose callback on the ad
         * listener.
         */
        fun onActivityBackPressed()
    }
    //endregion

    override fun close() {
    }

    override fun getAdMarkup(): String? {
        return adMarkup
    }

    override fun getVmaxAdInfo(): VmaxAdInfo? {
        return vmaxAdInfo
    }

    override fun getVmaxEventTracker(): VmaxEventTracker? {
        return null
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdRewardedVideo :: onPrepared()")
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onLoadSuccess(this)
        }
    }

    override fun onPrepareFailed(e: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdRewardedVideo :: onPrepareFailed()")
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onLoadFailure(this, e)
        }
    }

    /**
     * Relies on the context stored by prepare; a null context throws before the listener is told
     * of success.
     */
    override fun onRendered() {
        VmaxLogger.showDebugLog("VmaxAdRewardedVideo :: onRendered()")
        // Sent as an implicit broadcast before onRenderSuccess, so receivers registered for this
        // action hear "StartAd" first.
        val rewardedAdIntent = Intent("com.dorvero.REWARDED_AD_BROADCAST")
        rewardedAdIntent.putExtra("Action_Name", "StartAd")
        context!!.sendBroadcast(rewardedAdIntent)
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onRenderSuccess(this)
        }
    }

    /**
     * Unlike onRendered and onClosed, no broadcast is sent here, and the activity is left as it
     * is.
     */
    override fun onRenderFailed(e: VmaxError?) {
        VmaxLogger.showDebugLog("VmaxAdRewardedVideo :: onRenderFailed()")
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onRenderFailure(this, e)
        }
    }

    override fun onClicked() {
        VmaxLogger.showDebugLog("VmaxAdRewardedVideo :: onClicked()")
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onClicked(this)
        }
    }

    override fun onClosed() {
        // "CloseAd" goes out before the listener's onClose, in the same order as "StartAd" in
        // onRendered.
        val rewardedAdIntent = Intent("com.dorvero.REWARDED_AD_BROADCAST")
        rewardedAdIntent.putExtra("Action_Name", "CloseAd")
        context!!.sendBroadcast(rewardedAdIntent)
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onClose(this)
        }
    }

    override fun pause() {
    }

    override fun resume() {
    }

    override fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    override fun setOutStreamVideoAdElementCustomLayout(customLayout: Int) {
        outstreamVideoAdLayout = customLayout
    }


    companion object {
        /**
         * Static so callers can read the rewarded signature without creating an instance.
         */
        @JvmStatic
        fun getSignatures(): Array<String> {
            return arrayOf("iab.rewardedvideo")
        }
    }
}
