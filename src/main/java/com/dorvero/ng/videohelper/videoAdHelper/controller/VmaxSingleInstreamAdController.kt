/*
 * Drives one instream VAST video ad. It reads the first parsed ad, builds its event tracking,
 * finds companions and an end card, and picks a media file. Then it either reports prepared
 * straight away (markup caching) or creates a player plugin that caches the media. The settings,
 * listener and timeout setters, plus the companion listener, must run before prepare, because
 * prepare and prepareVPP read them once. The player's callbacks come back through the
 * VmaxVideoPlayerListener methods, which pass them on to the helper listener. show attaches the
 * player and prepares the end card, and onClose either shows the end card or releases the player.
 */
package com.dorvero.ng.videohelper.videoAdHelper.controller

import android.content.Context
import android.view.ViewGroup
import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxEndCard
import com.dorvero.ng.interfaces.VmaxVideoPlayerListener
import com.dorvero.ng.internal.VmaxEventMeta
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.vasthelper.model.VastAdMeta
import com.dorvero.ng.vasthelper.model.VmaxEachAd
import com.dorvero.ng.vasthelper.util.VmaxVastMediaSelector
import com.dorvero.ng.videohelper.error.VmaxVideoError
import com.dorvero.ng.videohelper.error.VmaxVideoException
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxEndCardRenderer
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVmaxVastAdEventTracker
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPP
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPPFactory
import com.dorvero.viewability.model.FriendlyObstructionModel
import com.dorvero.viewability.model.ObstructionPurpose

/**
 * Acts as both the controller and the player's listener, because prepareVPP registers this
 * instance on each player it creates.
 */
class VmaxSingleInstreamAdController : VmaxVideoAdController, VmaxVideoPlayerListener {

    /**
     * Holds what is handed to the player in cache(): the media URL and type, the skip delay, the
     * companions and the event interface that prepareTracker assigns.
     */
    private val eachAd = VmaxEachAd()
    private var context: Context? = null
    private var vastMarkup: String? = null
    /**
     * FULL_CACHING is the default, so the player is created inside prepare unless setCacheMode is
     * called first.
     */
    private var cacheMode = CacheMode.FULL_CACHING
    private var mediaLoadTimeout: Int? = null
    private var videoAdSettings: VmaxVideoAdSettings? = null
    private var vastAdMeta: VastAdMeta? = null

    private var vmaxEventTracker: VmaxEventTracker? = null
    private var vmaxVastParserController: VmaxVastParserController? = null

    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var endCardListener: VmaxEndCard.VmaxEndCardListener? = null

    private var companionReceivedListener: VmaxCompanionReceivedListener? = null

    private var endCardRenderer: VmaxEndCardRenderer? = null
    private var adContainer: ViewGroup? = null

    /**
     * Stays null until prepareVPP creates it, and onClose sets it back to null, so calls that use
     * it safely do nothing before preparation or after closing.
     */
    private var vmaxVPP: VmaxVPP? = null

    /**
     * Copies VAST details into the caller's info object and returns that same object.
     */
    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        // If prepare has not set vastAdMeta, the first !! throws and the empty catch swallows it,
        // so the info comes back unchanged.
        try {
            vmaxAdInfo.skipOffset = vastAdMeta!!.skipOffset
            // True when either URL is non-empty. For example, a null deep link with a non-empty
            // click-through URL still gives true.
            vmaxAdInfo.isCTAAvailable = (!vastAdMeta!!.vastDeepLinkUrl.isNullOrEmpty() || !vastAdMeta!!.mClickThroughUrl.isNullOrEmpty())

            vmaxAdInfo.adTitle = vastAdMeta!!.adTitle
            vmaxAdInfo.adSystem = vastAdMeta!!.adSystem
            vmaxAdInfo.adDescription = vastAdMeta!!.adDescription
            vmaxAdInfo.adDuration = vastAdMeta!!.adDuration

            vmaxAdInfo.adClickUrl = vastAdMeta!!.mClickThroughUrl

            // When there are no companions, companions and companionResourceUrls are left as they
            // were.
            if (vastAdMeta!!.companionAds.isNotEmpty()) {
                val companionUrlList = ArrayList<String>()
                vmaxAdInfo.companions = ArrayList()

                for (companion in vastAdMeta!!.companionAds) {
                    vmaxAdInfo.companions!!.add(companion)
                    val staticUrl = companion.staticResourceURL
                    if (!staticUrl.isNullOrEmpty()) {
                        companionUrlList.add(companion.staticResourceURL!!)
                    }
                }

                // Only non-empty static URLs are kept. Three companions where one has no static
                // URL give three companions but two URLs.
                vmaxAdInfo.companionResourceUrls = companionUrlList
            }
        } catch (e: Exception) {

        }

        return vmaxAdInfo
    }

    override fun prepare(context: Context?, vmaxVastParserController: VmaxVastParserController?, vastMarkup: String?) {
        this.context = context
        this.vmaxVastParserController = vmaxVastParserController
        this.vastMarkup = vastMarkup

        try {
            // Only the first entry of the parsed model list is used, and it must be a VastAdMeta.
            vastAdMeta = vmaxVastParserController!!.adModelList[0] as VastAdMeta

            // Companions are checked first, so an end card renderer exists before show and the
            // companion listener is told during prepare. prepareTracker and prepareAdMeta report
            // their failures as VmaxVideoException, which the catch below turns into error 401.
            checkForCompanions()
            prepareTracker()
            prepareAdMeta()

            // With no usable media file, error 401 is sent to the tracker's error event together
            // with the {errorcode} placeholder, and prepare stops before any player is created.
            if (eachAd.mediaUrl.isNullOrEmpty()) {
                val e = VmaxVideoError(401)
                vmaxEventTracker?.onError("error", "{errorcode}", e.getErrorCode().toString())
                vmaxAdHelperListener?.onPrepareFailed(e)
                return
            }

            // Markup caching reports success without touching the media. The player is only built
            // later, through cacheMediaIfNotCached.
            if (cacheMode == CacheMode.MARKUP_CACHING) {
                vmaxAdHelperListener?.onPrepared()
                return
            }

            // Full caching builds the player now, and success is reported later through
            // onPrepared.
            prepareVPP()

        } catch (e: VmaxVideoException) {
            VmaxLogger.showErrorLog("Error in Video helper : " + e.message)
            vmaxAdHelperListener?.onPrepareFailed(VmaxVideoError(401))
        }
    }

    override fun onRendered() {
        vmaxAdHelperListener?.onRendered()
    }

    override fun onClicked() {
        vmaxAdHelperListener?.onClicked()
    }

    override fun onPrepareError(errorObj: VmaxError) {
        // In full caching a player failure happens inside prepare. Otherwise prepare has already
        // succeeded, so the failure is reported as a render failure.
        if (cacheMode == CacheMode.FULL_CACHING)
            vmaxAdHelperListener?.onPrepareFailed(errorObj)
        else
            vmaxAdHelperListener?.onRenderFailed(errorObj)
    }

    override fun onRenderError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onRenderFailed(errorObj)
    }

    override fun onPrepared() {
        // In markup caching prepare already sent onPrepared, so the player's callback is dropped
        // to avoid sending it twice.
        if (cacheMode == CacheMode.FULL_CACHING)
            vmaxAdHelperListener?.onPrepared()
    }

    override fun cacheMediaIfNotCached() {
        // prepareVPP returns early when the current player is already prepared, so repeated calls
        // do not cache again.
        prepareVPP()
    }

    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }

    override fun setCacheMode(cacheMode: CacheMode) {
        this.cacheMode = cacheMode
    }

    override fun setCompanionReceivedListener(companionReceivedListener: VmaxCompanionReceivedListener?) {
        this.companionReceivedListener = companionReceivedListener
    }

    /**
     * The cast requires eachAd's event interface to already hold a VmaxVmaxVastAdEventTracker,
     * which prepareTracker assigns.
     */
    override fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings?) {
        this.videoAdSettings = videoAdSettings
        endCardListener = videoAdSettings?.endCardListener
        (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setMediaAdEventListener(videoAdSettings?.listener)

        if (videoAdSettings != null && videoAdSettings.developerObstructionViewList != null) {
            // Each view the developer supplied is wrapped with purpose OTHER.
            val friendlyObstructionModelList: MutableList<Any> = ArrayList()
            for (view in videoAdSettings.developerObstructionViewList!!) {
                val model = FriendlyObstructionModel()
                model.obstructingView = view
                model.purpose = ObstructionPurpose.OTHER
                friendlyObstructionModelList.add(model)
            }
            // Obstructions are only registered when the OM SDK is present
            if (!Utility.getOmidVersionIfPresent().isNullOrEmpty()) {
                (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).addFriendlyObstructions(friendlyObstructionModelList)
            }
        }

    }

    override fun shouldStartVideoImmediately(): Boolean {
        // Always true for this controller.
        return true
    }

    override fun startVideoIfNotStarted() {

    }

    override fun handleAdClick() {
        vmaxVPP?.clickAd()
    }

    override fun onPause() {
        vmaxVPP?.pause()
    }

    override fun onResume() {
        vmaxVPP?.resume()
    }

    /**
     * Unlike onClose, this leaves the vmaxVPP reference set after releasing it.
     */
    override fun close() {
        vmaxVPP?.closeAd()
        vmaxVPP?.release()
        vmaxAdHelperListener?.onClosed()
    }

    override fun show(adContainer: ViewGroup?, position: Int) {
        // The container is stored because onClose later shows the end card inside it.
        this.adContainer = adContainer
        // If no player exists (markup caching without cacheMediaIfNotCached, or a failed prepare),
        // show does nothing and the end card is not prepared.
        if (vmaxVPP != null) {
            vmaxVPP?.show(adContainer, position)
            prepareEndCard()
        }
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        // PORTRAIT collapses the ad, and every other orientation expands it.
        if (requestedOrientation == VmaxAd.RequestedOrientation.PORTRAIT)
            vmaxVPP?.collapseAd()
        else
            vmaxVPP?.expandAd()
    }

    /**
     * Read only when prepareVPP creates a player, so a value set afterwards does not reach the
     * current player.
     */
    override fun setMediaLoadTimeout(mediaLoadTimeout: Int?) {
        this.mediaLoadTimeout = mediaLoadTimeout
    }

    override fun onCompleted() {

    }

    override fun onClose(shouldShowEndCard: Boolean) {
        if (!shouldShowEndCard) {
            if (endCardRenderer != null) {
                endCardRenderer?.showEndCard(adContainer)
                return
            }
        }

        // Releasing the player and clearing the reference makes later pause, resume and click
        // calls do nothing.
        vmaxVPP?.release()
        vmaxVPP = null
        vmaxAdHelperListener?.onClosed()
    }

    private fun prepareTracker() {
        try {
            VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper :: prepareTracker()")
            // Impression, click, error and every VAST tracking event are collected into one event
            // meta that backs the tracker.
            val vmaxEventMeta = VmaxEventMeta()
            val vastAdMeta = this.vastAdMeta
            if (vastAdMeta != null) {
                vmaxEventMeta.addEvent("impression", vastAdMeta.mImpressionUrls)
                vmaxEventMeta.addEvent("click", vastAdMeta.mClickTrackingUrls)
                vmaxEventMeta.addEvent("error", vastAdMeta.mErrorUrls)

                val trackingEvents = vastAdMeta.mTrackingEvents
                if (trackingEvents != null) {
                    for (item in trackingEvents)
                        // A tracking event with a null name or URL makes the !! throw, which
                        // becomes the VmaxVideoException below.
                        vmaxEventMeta.addEvent(item.event!!, item.trackingUrl!!)
                }
                vmaxEventTracker = VmaxEventTracker(vmaxEventMeta)

                // A new event tracker replaces any earlier one. It then receives the click URLs,
                // the tracker and the OM parameters, if present.
                eachAd.vmaxVastAdEventInterface = VmaxVmaxVastAdEventTracker()
                (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setClickUrl(vastAdMeta.vastDeepLinkUrl, vastAdMeta.mClickThroughUrl)
                (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setTracker(vmaxEventTracker)
                if (this.vastAdMeta?.omTrackerParams != null) {
                    (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setOmTrackerParams(this.vastAdMeta?.omTrackerParams!!)
                }
            }
        } catch (e: Exception) {
            // Every failure is wrapped, so prepare's catch reports error 401.
            throw VmaxVideoException("Error in preparing tracker for video")
        }
    }

    private fun checkForCompanions() {
        try {
            // Exceptions here are ignored, so a problem with companions never stops prepare.
            eachAd.companionList = vastAdMeta!!.companionAds
            if (eachAd.companionList != null && !eachAd.companionList!!.isEmpty()) {
                // The end card is searched for before the companion listener is notified.
                checkForEndCard()
                companionReceivedListener?.onCompanionReceived(eachAd.companionList)
            }
        } catch (ignored: Exception) {
        }
    }

    private fun checkForEndCard() {
        for (companion in eachAd.companionList!!) {
            // The slot ID is matched to "endcard" without regard to case. If several companions
            // match, each replaces endCardRenderer, so the last one wins.
            if (!companion.adSlotID.isNullOrEmpty() && companion.adSlotID.equals("endcard", true)) {
                VmaxLogger.showDebugLog("Endcard found")
                // context must be set, which prepare does before it calls checkForCompanions.
                endCardRenderer = VmaxEndCardRenderer(context!!, companion.hTMLResource)
                val trackingEventList = companion.trackingEvents
                if (trackingEventList != null && trackingEventList.isNotEmpty()) {
                    val endCardTrackerList: MutableList<String> = ArrayList()

                    for (trackingEvent in trackingEventList)
                        // Only creativeView trackers are passed to the end card; other companion
                        // events are skipped.
                        if (trackingEvent.event.equals("creativeView", true))
                            endCardTrackerList.add(trackingEvent.trackingUrl)

                    endCardRenderer?.setEndCardCreativeViewUrls(endCardTrackerList)
                }
            }
        }
    }

    private fun prepareAdMeta() {
        try {
            val videoMediaSelector = VmaxVastMediaSelector()
            // The selector picks one URL from the media files. getMediaType is read afterwards
            // from the same selector instance.
            eachAd.mediaUrl = videoMediaSelector.getAdUrl(vastAdMeta!!.mediaFiles)
            eachAd.mediaType = videoMediaSelector.getMediaType()
            eachAd.skipDelay = vastAdMeta!!.skipOffset

            VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper prepareVPP() ::  qualifiedMediaUrl = " + eachAd.mediaUrl)
            VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper prepareVPP() ::  skipDelay = " + eachAd.skipDelay)
        } catch (e: VmaxVideoException) {
            // Only VmaxVideoException is rethrown here, with its message kept when it has one.
            throw VmaxVideoException(e.message ?: "Error in preparing ad meta for video")
        }
    }

    private fun prepareEndCard() {
        if (endCardRenderer != null) {
            endCardRenderer?.setCloseDelay(5)
            // Each renderer event is passed on to endCardListener, and some events also change the
            // controller's state.
            endCardRenderer?.setEndCardListener(object : VmaxEndCardRenderer.VmaxEndcardListener {
                override fun onReady() {
                    VmaxLogger.showDebugLog("Endcard onReady()")
                    endCardListener?.onEndcardReady()
                }

                override fun onRender() {
                    VmaxLogger.showDebugLog("End card Rendered")
                    endCardListener?.onEndcardRender()
                }

                override fun onClick() {
                    endCardListener?.onEndcardClick()
                }

                override fun onSkip() {
                    endCardListener?.onEndcardSkip()
                }

                // Closing the end card ends the ad: it releases the player and notifies the helper
                // listener before the end-card listener.
                override fun onClose() {
                    VmaxLogger.showDebugLog("End card Close")
                    vmaxVPP?.release()
                    vmaxAdHelperListener?.onClosed()
                    endCardListener?.onEndcardClose()
                }

                override fun onError() {
                    VmaxLogger.showDebugLog("End card Error")
                    endCardListener?.onEndcardError()
                    // With the renderer cleared, a later onClose(false) skips the end card and
                    // goes straight to releasing the player.
                    endCardRenderer = null
                }

                override fun onComplete() {
                    endCardListener?.onEndcardComplete()
                }
            })

            // The listener is attached before prepareEndCard so that onReady and onError are not
            // missed.
            endCardRenderer?.prepareEndCard()
        }
    }

    private fun prepareVPP() {
        // A prepared player is reused. An unprepared one is released and replaced by a new player.
        vmaxVPP?.let {
            if (it.isPrepared()) {
                VmaxLogger.showErrorLog("ExoPlayer is already in prepared state")
                return
            }
            it.release()
        }

        // If the factory returns null, nothing is cached and no prepared or failure callback ever
        // arrives.
        vmaxVPP = VmaxVPPFactory.getVPP("InstreamExoVPP")

        if (vmaxVPP != null) {
            vmaxVPP?.init(context)
            vmaxVPP?.setVideoPlayerListener(this@VmaxSingleInstreamAdController)
            vmaxVPP?.setMediaLoadTimeout(mediaLoadTimeout)

            // The player is told about a CTA under the same rule as isCTAAvailable: a deep link or
            // a click-through URL is present.
            if (!vastAdMeta!!.vastDeepLinkUrl.isNullOrEmpty() || !vastAdMeta!!.mClickThroughUrl.isNullOrEmpty()) {
                vmaxVPP!!.isCtaUrlAvailable()
            }

            // The result comes back through onPrepared or onPrepareError on this controller.
            vmaxVPP?.cache(vastMarkup, eachAd)
        }
    }
}
