/*
 * Builds an in-stream ad pod from ads that a VAST parser controller has already parsed, and hands
 * playback to a video player plugin. prepare must run first. For each parsed ad it copies the
 * companions, event trackers, chosen media url and skip delay into a VmaxEachAd. It then gets the
 * "InstreamExoVPP" player, registers this class as the player's listener and caches the first ad.
 * After that, show, pause, resume and close go straight to that player. The player's prepared,
 * render and close callbacks are passed on to the helper listener set through
 * setVmaxAdAssetListener.
 */
package com.dorvero.ng.videohelper.videoAdHelper.controller

import android.content.Context
import android.view.ViewGroup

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
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVmaxVastAdEventTracker
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPP
import com.dorvero.ng.videohelper.videoPlayerPlugin.VmaxVPPFactory

class VmaxInstreamAdPodController : VmaxVideoAdController, VmaxVideoPlayerListener {

    /**
     * Context, parser controller and markup are stored by prepare and read later by prepareVPP
     * when the player is set up.
     */
    private var context: Context? = null
    private var vmaxVastParserController: VmaxVastParserController? = null

    private var videoAdSettings: VmaxVideoAdSettings? = null
    private var vmaxVPP: VmaxVPP? = null
    private var vastMarkup: String? = null

    private var vmaxAdHelperListener: VmaxAdHelperListener? = null

    /**
     * prepare replaces this with a new empty list, so ads from an earlier prepare do not carry
     * over; its order follows the parser's adModelList.
     */
    private var podAdList: MutableList<VmaxEachAd>? = null
    private var companionReceivedListener: VmaxCompanionReceivedListener? = null

    /**
     * Set this before prepare: prepareTracker reads its listener while building each ad's tracker,
     * and a null setting hands the tracker a null listener.
     */
    override fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings?) {
        this.videoAdSettings = videoAdSettings
    }

    override fun setMediaLoadTimeout(integer: Int?) {

    }

    override fun show(viewGroup: ViewGroup?, position: Int) {
        vmaxVPP?.show(viewGroup, position)
    }

    override fun onPause() {
        vmaxVPP?.pause()
    }

    override fun onResume() {
        vmaxVPP?.resume()
    }

    /**
     * The player is closed and released before the helper listener hears onClosed; onClose also
     * sends onClosed when the player reports a close.
     */
    override fun close() {
        vmaxVPP?.closeAd()
        vmaxVPP?.release()
        vmaxAdHelperListener?.onClosed()
    }

    override fun handleAdClick() {

    }

    override fun shouldStartVideoImmediately(): Boolean {
        return true
    }

    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        return vmaxAdInfo
    }

    override fun startVideoIfNotStarted() {

    }

    /**
     * The parser controller must be non-null and already hold its parsed ads, because adModelList
     * is read through !!. Each parsed ad gets a fresh VmaxEachAd, filled by the companion, tracker
     * and media steps, so index i of podAdList matches index i of adModelList. prepareVPP runs
     * once, after the whole pod is built.
     */
    override fun prepare(context: Context?, vmaxVastParserController: VmaxVastParserController?, vastMarkup: String?) {
        this.context = context
        this.vmaxVastParserController = vmaxVastParserController
        this.vastMarkup = vastMarkup

        podAdList = arrayListOf()
        val adList: MutableList<VastAdMeta> = this.vmaxVastParserController!!.adModelList
        for (adMeta in adList){
            val eachAd = VmaxEachAd()
            checkForCompanions(eachAd, adMeta)
            prepareTracker(eachAd, adMeta)
            prepareAdMeta(eachAd, adMeta)
            podAdList?.add(eachAd)
        }

        prepareVPP()
    }

    private fun checkForCompanions(eachAd: VmaxEachAd, vastAdMeta: VastAdMeta) {
        eachAd.companionList = vastAdMeta.companionAds
    }

    /**
     * getAdUrl picks one url from the ad's media files, and mediaType is read from the same
     * selector after that call.
     */
    private fun prepareAdMeta(eachAd: VmaxEachAd, vastAdMeta: VastAdMeta) {
        val mediaSelector = VmaxVastMediaSelector()
        val qualifiedMediaUrl = mediaSelector.getAdUrl(vastAdMeta.mediaFiles)
        eachAd.mediaUrl = qualifiedMediaUrl
        eachAd.mediaType = mediaSelector.mediaType
        eachAd.skipDelay = vastAdMeta.skipOffset
        VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper prepareVPP() ::  qualifiedMediaUrl = $qualifiedMediaUrl")
        VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper prepareVPP() ::  skipDelay = ${eachAd.skipDelay}")
    }

    /**
     * Any exception here is swallowed, and the
     * ad is left with whatever tracker fields were set before the throw.
     */
    private fun prepareTracker(eachAd: VmaxEachAd, vastAdMeta: VastAdMeta?) {
        try {
            VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper :: prepareTracker()")
            // Events are keyed by name: "impression" and "click" take the ad's impression and
            // click-tracking url lists, and each other tracking event is added under its own event
            // name.
            val eventMeta = VmaxEventMeta()
            if (vastAdMeta != null) {
                eventMeta.addEvent("impression", vastAdMeta.mImpressionUrls)
                eventMeta.addEvent("click", vastAdMeta.mClickTrackingUrls)
                val trackingEvents = vastAdMeta.mTrackingEvents
                if (trackingEvents != null) {
                    for (trackingEvent in trackingEvents) {
                        // A tracking event missing its event name or its url is skipped, so the
                        // rest of the tracker setup for this ad still runs.
                        val eventName = trackingEvent.event
                        val eventUrl = trackingEvent.trackingUrl
                        if (eventName != null && eventUrl != null) {
                            eventMeta.addEvent(eventName, eventUrl)
                        }
                    }
                }
            }
            // The event tracker wraps the meta collected above. The new VmaxVmaxVastAdEventTracker
            // then receives, in order, the deep link and click-through urls, this tracker, and the
            // settings listener.
            val tracker = VmaxEventTracker(eventMeta)
            eachAd.vmaxVastAdEventInterface = VmaxVmaxVastAdEventTracker()
            (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setClickUrl(vastAdMeta!!.vastDeepLinkUrl, vastAdMeta.mClickThroughUrl)
            (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setTracker(tracker)
            (eachAd.vmaxVastAdEventInterface as VmaxVmaxVastAdEventTracker).setMediaAdEventListener(videoAdSettings?.listener)
        } catch (e: Exception) {
        }
    }

    /**
     * The player is looked up by a fixed key. If the factory returns null, no player is set up,
     * and show, pause, resume and close do nothing through their safe calls. init with the context
     * runs before the listener is registered. cache receives the full VAST markup together with
     * only the pod's first ad.
     */
    private fun prepareVPP() {
        val videoPlayerKey = "InstreamExoVPP"
        vmaxVPP = VmaxVPPFactory.getVPP(videoPlayerKey)
        if (vmaxVPP != null) {
            vmaxVPP!!.init(context)
            vmaxVPP!!.setVideoPlayerListener(this)
            vmaxVPP!!.isCtaUrlAvailable()
            vmaxVPP!!.cache(vastMarkup, podAdList!!.get(0))
        }
    }

    override fun setCompanionReceivedListener(companionReceivedListener: VmaxCompanionReceivedListener?) {
        this.companionReceivedListener = companionReceivedListener
    }
    /**
     * Each player callback below maps one to one onto the helper listener; before
     * setVmaxAdAssetListener is called, the safe call drops them.
     */
    override fun onPrepared() {
        vmaxAdHelperListener?.onPrepared()
    }

    /**
     * The pod's first ad is always cached in prepare, so a preparation failure is a prepare failure.
     */
    override fun onPrepareError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onPrepareFailed(errorObj)
    }

    override fun onRendered() {
        vmaxAdHelperListener?.onRendered()
    }

    override fun onRenderError(errorObj: VmaxError) {
        vmaxAdHelperListener?.onRenderFailed(errorObj)
    }

    override fun onClicked() {

    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {

    }

    override fun onCompleted() {

    }

    /**
     * showEndCard is ignored; the listener gets onClosed in either case.
     */
    override fun onClose(showEndCard: Boolean) {
        vmaxAdHelperListener?.onClosed()
    }

    /**
     * If this is set only after prepare, any prepared or failed callback the player sends before
     * then reaches no listener.
     */
    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }
}
