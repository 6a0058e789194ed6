/*
 * Plays an out-stream VAST video ad. prepare takes the first parsed ad model and, on a fresh
 * VmaxEachAd, builds the event trackers and picks a media URL. It then gets a player plugin from
 * the factory by name, configures it and caches the markup into it. Player callbacks arrive
 * through the VmaxVideoPlayerListener methods and are passed on to the helper listener, while
 * show, pause, resume, orientation and close calls go to the plugin. Settings, timeout and helper
 * listener should be set before prepare, because prepare reads them and reports its failures
 * through the listener.
 */
package com.dorvero.ng.videohelper.videoAdHelper.controller

import android.content.Context
import android.content.Intent
import android.view.ViewGroup

import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxVideoPlayerListener
import com.dorvero.ng.internal.VmaxEventMeta
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.vasthelper.model.VastAdMeta
import com.dorvero.ng.vasthelper.model.VmaxEachAd
import com.dorvero.ng.vasthelper.util.VmaxVastMediaSelector
import com.dorvero.ng.videohelper.error.VmaxVideoError
import com.dorvero.ng.videohelper.error.VmaxVideoException
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVmaxVastAdEventTracker
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPP
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPPFactory

class VmaxOutStreamVideoAdController : VmaxVideoAdController, VmaxVideoPlayerListener {
    private lateinit var vastMarkup: String
    private var vmaxEventTracker: VmaxEventTracker? = null
    private var vastAdMeta: VastAdMeta? = null
    private var vmaxVastParserController: VmaxVastParserController? = null
    private lateinit var context: Context
    private var videoAdSettings: VmaxVideoAdSettings? = null
    /**
     * Passed unchanged to the plugin in prepareVPP, so null reaches it as null.
     */
    private var mediaLoadTimeout: Int? = null
    private var vmaxVPP: VmaxVPP? = null
    private var eachAd: VmaxEachAd? = null
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    override fun setMediaLoadTimeout(mediaLoadTimeout: Int?) {
        this.mediaLoadTimeout = mediaLoadTimeout;
    }

    override fun setCompanionReceivedListener(companionReceivedListener: VmaxCompanionReceivedListener) {
        //nop
    }

    override fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings) {
        this.videoAdSettings = videoAdSettings;
    }

    /**
     * prepareTracker runs before the media check so that vmaxEventTracker exists when the
     * missing-URL branch fires the error URLs.
     */
    override fun prepare(context: Context, vmaxVastParserController: VmaxVastParserController, vastMarkup: String) {
        this.context = context;
        this.vmaxVastParserController = vmaxVastParserController;
        this.vastMarkup = vastMarkup;

        try {
            // Only the first parsed model is used; any further models are ignored.
            vastAdMeta = vmaxVastParserController.adModelList[0] as VastAdMeta;
            eachAd = VmaxEachAd();
            prepareTracker(eachAd!!);
            prepareAdMeta(eachAd!!);
            if (!eachAd!!.mediaUrl.isNullOrEmpty()) {
                prepareVPP(eachAd!!);
            } else {
                // Code 401 is used when the selector produced a null or empty URL. The code is
                // passed as the value for the "{errorcode}" placeholder of the error event.
                val errorObj: VmaxError = VmaxVideoError(401)
                vmaxEventTracker?.onError(
                    "error",
                    "{errorcode}",
                    errorObj.errorCode.toString()
                );
                if (vmaxAdHelperListener != null) {
                    vmaxAdHelperListener!!.onPrepareFailed(errorObj);
                }
            }
        } catch (videoException: VmaxVideoException) {
            // Any VmaxVideoException from either prepare step is reported as 401, whatever its
            // message.
            VmaxLogger.showErrorLog("Error in Video helper : " + videoException.message);
            vmaxAdHelperListener?.onPrepareFailed(VmaxVideoError(401));
        }
    }

    private fun prepareAdMeta(eachAd: VmaxEachAd) {
        try {
            val selector = VmaxVastMediaSelector()
            eachAd.mediaUrl = selector.getAdUrl(vastAdMeta!!.mediaFiles)
            eachAd.mediaType = selector.mediaType
            // Rewarded ads always get -1. Other ads take the VAST skip offset, so a rewarded ad
            // gets -1 even when the VAST offers a skip offset.
            if (videoAdSettings != null && videoAdSettings!!.isRewardedAd) {
                eachAd.skipDelay = -1
            } else {
                eachAd.skipDelay = vastAdMeta!!.skipOffset
            }
            VmaxLogger.showDebugLog("VmaxOutStreamVideoAdController prepareVPP() ::  qualifiedMediaUrl = " + eachAd.mediaUrl);
            VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper prepareVPP() ::  skipDelay = " + eachAd.skipDelay);

        } catch (videoException: VmaxVideoException) {
            // Rethrows with the original message, or with this default text when that message is
            // null.
            throw VmaxVideoException(
                videoException.message?.let {
                    it
                } ?: "Error in preparing ad meta for video"
            );
        }
    }

    /**
     * Builds one VmaxEventTracker and shares it in two places: the controller uses it for error
     * reporting and the ad's event interface uses it for fireClickTracker.
     */
    private fun prepareTracker(eachAd: VmaxEachAd) {
        try {
            VmaxLogger.showDebugLog("VmaxOutStreamVideoAdController :: prepareTracker()")
            val eventMeta = VmaxEventMeta()
            // When vastAdMeta is null, nothing is registered, vmaxEventTracker stays null and the
            // ad gets no event interface.
            vastAdMeta?.let { adMeta ->
                eventMeta.addEvent("impression", adMeta.mImpressionUrls)
                eventMeta.addEvent("click", adMeta.mClickTrackingUrls)
                eventMeta.addEvent("error", adMeta.mErrorUrls)

                // Each tracking event is registered under its own event name. A null name or URL
                // throws at the !!, and the catch below turns that into a VmaxVideoException.
                adMeta.mTrackingEvents?.forEach { event ->
                    val event1 = event.event!!
                    val trackingUrl = event.trackingUrl!!
                    eventMeta.addEvent(event1, trackingUrl);
                };
                vmaxEventTracker = VmaxEventTracker(eventMeta)

                eachAd.vmaxVastAdEventInterface = VmaxVmaxVastAdEventTracker()
                (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setClickUrl(
                    adMeta.vastDeepLinkUrl,
                    adMeta.mClickThroughUrl
                )
                (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setTracker(vmaxEventTracker);
                (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setMediaAdEventListener(
                    videoAdSettings?.listener
                );

                if (vastAdMeta?.omTrackerParams != null) {
                    (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setOmTrackerParams(
                        vastAdMeta?.omTrackerParams!!
                    );
                }
                if (videoAdSettings?.disableViewability == true) {
                    (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).disableViewability();
                }

            }
        } catch (videoException: Exception) {
            // Every exception is replaced by this fixed message so that prepare's
            // VmaxVideoException handler catches it.
            throw VmaxVideoException("Error in preparing tracker for video")
        }
    }

    private fun prepareVPP(eachAd: VmaxEachAd) {
        // If the factory returns null, the let block is skipped. Nothing is cached and no player
        // callback reaches the helper listener.
        vmaxVPP = VmaxVPPFactory.getVPP("OutstreamExoVPP");
        vmaxVPP?.let {
            it.init(context);
            it.setVideoPlayerListener(this);
            it.setMediaLoadTimeout(mediaLoadTimeout);
            if (videoAdSettings?.enableReplay == true) {
                it.enableVideoReplay();
            }
            // When the app-wide mute state is non-null, it overrides the settings' muteWhenStart.
            // That is why it must be applied before the check below.
            if (VmaxManager.getInstance()!!.isAppMuted() != null) {
                videoAdSettings?.muteWhenStart = VmaxManager.getInstance()!!.isAppMuted();
            }
            if (videoAdSettings?.muteWhenStart == true) {
                it.muteWhenStart();
            }
            if (videoAdSettings?.isInterstitialAd == true) {
                it.isInterstitialAd();
            }
            // The CTA flag is set when either the deep link or the click-through URL is present.
            // The deep link is checked first.
            vastAdMeta?.let { adMeta ->
                if (!adMeta.vastDeepLinkUrl.isNullOrEmpty()) {
                    it.isCtaUrlAvailable();
                } else if (!vastAdMeta!!.mClickThroughUrl.isNullOrEmpty()) {
                    it.isCtaUrlAvailable();
                }
            };
            // Caching runs last, so the player already has its listener, timeout and every flag
            // when it loads the ad.
            it.cache(vastMarkup, eachAd);
        };
    }


    /**
     * This and the four callbacks after it only forward the player's events to the helper
     * listener. Nothing happens if no listener is set.
     */
    override fun onRendered() {
        if (vmaxAdHelperListener != null) {
            vmaxAdHelperListener!!.onRendered();
        }
    }

    override fun onRenderError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onRenderFailed(errorObj);
    }

    override fun onPrepared() {
        vmaxAdHelperListener?.onPrepared();
    }

    override fun onPrepareError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onPrepareFailed(errorObj);
    }

    override fun onClicked() {
        vmaxAdHelperListener?.onClicked();
    }

    override fun handleAdClick() {

    }

    /**
     * Fires the click URLs through the tracker shared in prepareTracker. It does nothing when any
     * link of the chain is null, and exceptions are swallowed.
     */
    fun fireClickTracker() {
        try {
            VmaxLogger.showDebugLog("Firing Vast Click Trackers");
            if (eachAd != null && eachAd!!.vmaxVastAdEventInterface != null && eachAd!!.vmaxVastAdEventInterface!!.getTracker() != null) {
                eachAd!!.vmaxVastAdEventInterface!!.getTracker()!!.onClick();
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Re-enables refresh before the reward broadcast, so a failed broadcast cannot skip it.
     */
    override fun onCompleted() {
        if (videoAdSettings != null && videoAdSettings!!.vmaxVideoRefreshListener != null) {
            videoAdSettings!!.vmaxVideoRefreshListener!!.enableRefresh();
        }
        try {
            if (videoAdSettings != null && videoAdSettings!!.isRewardedAd) {
                // Only rewarded ads broadcast completion, with Action_Name set to "AdCompleted".
                // Any exception here is swallowed, including an uninitialised context.
                val adCompletionObjectIntent =
                    Intent("com.dorvero.REWARDED_AD_BROADCAST")
                adCompletionObjectIntent.putExtra("Action_Name", "AdCompleted")
                context.sendBroadcast(adCompletionObjectIntent)
            }
        } catch (e: Exception) {
        }


    }

    /**
     * isClosed is ignored. The plugin is released before the listener hears onClosed.
     */
    override fun onClose(isClosed: Boolean) {
        vmaxVPP?.release();
        vmaxAdHelperListener?.onClosed();
    }

    override fun shouldStartVideoImmediately(): Boolean {
        // Returns the inverse of disableImmediateVideoStart. With no settings set, the !! throws,
        // so setVideoAdSettings must come first.
        return !(videoAdSettings?.disableImmediateVideoStart)!!;
    }

    override fun setVmaxAdAssetListener(vmaxAdAssetListener: VmaxAdHelperListener) {
        this.vmaxAdHelperListener = vmaxAdAssetListener;
    }

    /**
     * Adds nothing and returns the same object.
     */
    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        return vmaxAdInfo;
    }

    override fun show(inLineLayout: ViewGroup, index: Int) {
        vmaxVPP?.show(inLineLayout, index);
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        // PORTRAIT collapses the ad; every other orientation expands it.
        if (requestedOrientation === VmaxAd.RequestedOrientation.PORTRAIT) {
            vmaxVPP?.collapseAd();
        } else {
            vmaxVPP?.expandAd();
        }
    }

    override fun startVideoIfNotStarted() {
        VmaxLogger.showDebugLog("VmaxOutstreamVideoAdController :: startVideoIfNotStarted #######");
        vmaxVPP?.startVideo();
    }

    override fun onPause() {
        vmaxVPP?.pause();
    }

    override fun onResume() {
        vmaxVPP?.resume();
    }

    /**
     * Unlike onClose, this first asks the plugin to close the ad, then releases it and notifies
     * the listener.
     */
    override fun close() {
        vmaxVPP?.closeAd();
        vmaxVPP?.release();
        vmaxAdHelperListener?.onClosed();
    }
}
