/*
 * Turns a JSON ad markup into an external VAST ad. The markup is parsed into a VmaxAdNetwork,
 * macros in its ad tag URL are filled in, and the URL is fetched with a GET request. The response
 * goes to a newly made instream video helper. That helper then reports back through the
 * VmaxAdHelperListener methods, which this class passes on to the VmaxAdListener with itself as
 * the ad. prepare must come first, because render and most playback calls do nothing until a fetch
 * has succeeded and the helper exists. Settings, the media listener and obstructions set on this
 * object are merged each time applyVideoAdSetting runs.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.enums.VmaxHttpMethod
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxHttpClientStatusListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.network.VmaxHttpClientController
import com.dorvero.ng.network.VmaxHttpClientModel
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.error.VmaxVideoError
import com.dorvero.ng.videohelper.model.VmaxAdNetwork
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxInstreamVideoAdHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

/**
 * Acts both as the ad handed to callers and as the asset listener of its own helper, so helper
 * events come back into the on* methods below.
 */
class VmaxAdExternalVastNetwork() : VmaxAd, VmaxAdHelperListener, VmaxVideoAd {

    private var vmaxAdNetwork: VmaxAdNetwork? = null
    private var adMarkup: String? = null
    private var context: Context? = null
    private var vmaxVideoAdHelper: VmaxAdHelper? = null
    /**
     * Created on the first addFriendlyObstructions call and only grown after that. Views are
     * appended, and a view added twice appears twice.
     */
    private var developerObstructionViewList: ArrayList<View>? = null
    private var videoAdSettings: VmaxVideoAdSettings? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var vmaxAdListener: VmaxAd.VmaxAdListener? = null
    private var vmaxAdInfo: VmaxAdInfo? = null




    /**
     * Views added here reach the helper only when applyVideoAdSetting next runs, which happens in
     * the fetch success callback and in render.
     */
    override fun addFriendlyObstructions(viewList: List<View>) {

        if (developerObstructionViewList == null) {
            developerObstructionViewList = ArrayList()
        }
        developerObstructionViewList?.addAll(viewList)
    }

    /**
     * Does nothing when the helper is still null or is not an instream helper, because of the safe
     * cast.
     */
    override fun cacheMediaIfNotCached() {

        (vmaxVideoAdHelper as? VmaxInstreamVideoAdHelper)?.cacheMediaIfNotCached()
    }

    override fun close() {

        vmaxVideoAdHelper?.close()
    }

    override fun getAdMarkup(): String? {
        return adMarkup
    }

    /**
     * Returns null until a successful fetch has created the helper, even when prepare has already
     * stored the ad info. Once the helper exists, its populateAdditionalMeta result is returned.
     */
    override fun getVmaxAdInfo(): VmaxAdInfo? {

        var adInfo = vmaxAdInfo
        if (adInfo != null && vmaxVideoAdHelper != null){
            adInfo = vmaxVideoAdHelper!!.populateAdditionalMeta(adInfo)
            return adInfo
        }

        return null
    }

    override fun getVmaxAdListener(): VmaxAd.VmaxAdListener? {
        return vmaxAdListener
    }

    /**
     * No event tracker is exposed for this network.
     */
    override fun getVmaxEventTracker(): VmaxEventTracker? {
        return null
    }

    override fun handleAdClick() {
        vmaxVideoAdHelper?.handleAdClick()
    }

    fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings) {
        this.videoAdSettings = videoAdSettings
    }





    /**
     * Reached from the helper as its asset listener.
     */
    override fun onClicked() {

        if (vmaxAdListener != null) {
            vmaxAdListener!!.onClicked(this)
        }
        // Click URLs are hit whether or not a listener is set.
        fireClickUrl()
    }

    override fun onClosed() {

        if (vmaxAdListener != null) {
            vmaxAdListener!!.onClose(this)
        }
    }


    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        vmaxVideoAdHelper?.onOrientationChanged(requestedOrientation)
    }


    /**
     * These four callbacks come from the helper and pass the result on, doing nothing if no
     * listener is set.
     */
    override fun onPrepareFailed(e: VmaxError?) {

        if (vmaxAdListener != null) {
            vmaxAdListener!!.onLoadFailure(this, e)
        }
    }

    override fun onPrepared() {

        VmaxLogger.showDebugLog("VmaxAdExternalVastNetwork :: onSuccess()")
        if (vmaxAdListener != null) {
            vmaxAdListener!!.onLoadSuccess(this)
        }
    }

    override fun onRenderFailed(e: VmaxError?) {

        if (vmaxAdListener != null) {
            vmaxAdListener!!.onRenderFailure(this, e)
        }
    }

    override fun onRendered() {

        if (vmaxAdListener != null) {
            vmaxAdListener!!.onRenderSuccess(this)
        }
    }

    override fun pause() {
       vmaxVideoAdHelper?.pause()
    }

    override fun resume() {
        vmaxVideoAdHelper?.resume()
    }






    /**
     * Stores the arguments, parses the markup, expands macros and starts the VAST request. The
     * listener is stored before parsing so a parse failure can reach it.
     */
    override fun prepare(
        context: Context?,
        vmaxAdInfo: VmaxAdInfo,
        vmaxAdListener: VmaxAd.VmaxAdListener?
    ) {

        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        this.vmaxAdListener = vmaxAdListener
        adMarkup = vmaxAdInfo.adMarkup
        parseJson()

        // A markup that parses to null (for example empty input) leaves vmaxAdNetwork null and is
        // reported by parseJson through onLoadFailure, so no request is made.
        if (vmaxAdNetwork != null) {

            // Each macro block below runs only when its token is present, so a URL without tokens
            // is sent unchanged.
            var adTagUrl = vmaxAdNetwork!!.adnetwork_params.ad_tag_url

            // ccb replacement
            if (adTagUrl.contains("[ccb]")
                 || adTagUrl.contains("[random.ccb]")
                ) {

                // One value fills both tokens, so "a=[ccb]&b=[random.ccb]" becomes a URL where a
                // and b carry the same number.
                val ccb =  Utility.generateCcb()
                adTagUrl = adTagUrl.replace("[ccb]",
                    ccb
                )
                adTagUrl = adTagUrl.replace(
                    "[random.ccb]",
                    ccb
                )
            }

            //ifa replacement
            if (adTagUrl.contains("[device.ifa]") ) {

                // Becomes an empty string when the manager instance or its advertising id is null.
                adTagUrl = adTagUrl.replace(
                    "[device.ifa]",
                    VmaxManager.getInstance()?.advertisingId ?: ""
                )
            }


            //omid sdk version replacement
            if (adTagUrl
                    .contains("[omid.partner.sdkversion]")
            ) {

                // When no version is found, the token stays in the URL as written.
                val omidVersion = Utility.getOmidVersionIfPresent()
                if (!TextUtils.isEmpty(omidVersion)) {
                    adTagUrl = adTagUrl.replace(
                        "[omid.partner.sdkversion]",
                        omidVersion!!
                    )
                }
            }
            
            VmaxLogger.showErrorLog("EVN adTagUrl : $adTagUrl")

            // Inside this object, context, vmaxAdInfo and vmaxAdListener are the prepare
            // parameters, not the fields. A later setVmaxAdListener call therefore does not change
            // which listener gets the failure callback.
            VmaxHttpClientController(VmaxHttpClientModel(adTagUrl, null, VmaxHttpMethod.GET), object : VmaxHttpClientStatusListener{

                override fun onSuccess(response: String?, headers: java.util.HashMap<String, String>?) {

                    // A new helper replaces any earlier one on each successful fetch. Its settings
                    // and cache mode are set before prepare is called on it.
                    vmaxVideoAdHelper = VmaxAdHelperFactory.getAdHelper(VmaxAdHelper.VmaxAdHelperType.INSTREAM_VIDEO)
                    (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setVideoAdSettings(applyVideoAdSetting())
                    (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setCacheMode(vmaxAdInfo.cacheMode)
                    vmaxVideoAdHelper?.setVmaxAdAssetListener(this@VmaxAdExternalVastNetwork)
                    vmaxVideoAdHelper?.prepare(context, response)
                }


                override fun onFailure(e: VmaxError?) {


                    // The failure callback is posted to the main looper, so the listener runs on
                    // the main thread whatever thread the client reports on.
                    Handler(Looper.getMainLooper()).post(){
                        if (vmaxAdListener != null) {
                            vmaxAdListener?.onLoadFailure(this@VmaxAdExternalVastNetwork, e)
                        }
                    }

                }
            }).request()

        }

    }



    /**
     * Settings are rebuilt here so that listeners or obstructions set after prepare take effect.
     * Nothing happens before a successful fetch.
     */
    override fun render(viewGroup: ViewGroup?, numberOfVideoAdsPlayed: Int) {

        if (vmaxVideoAdHelper != null) {
            (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setVideoAdSettings(applyVideoAdSetting())
            vmaxVideoAdHelper!!.show(viewGroup, numberOfVideoAdsPlayed)
        }
    }

    /**
     * Custom out-stream layouts are not used by this network.
     */
    override fun setOutStreamVideoAdElementCustomLayout(customLayoutId: Int) {}

    override fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    /**
     * Defers to the VmaxVideoAd default implementation.
     */
    override fun setMediaLoadTimeout(l: Int?) {
        super<VmaxVideoAd>.setMediaLoadTimeout(l)
    }

    /**
     * Re-parses the markup but starts no request. A parse failure here goes to whatever listener
     * is already set.
     */
    override fun setVmaxAdInfo(vmaxAdInfo: VmaxAdInfo) {

        this.vmaxAdInfo = vmaxAdInfo
        this.adMarkup = vmaxAdInfo.adMarkup
        parseJson()
    }

    override fun setVmaxAdListener(vmaxAdListener: VmaxAd.VmaxAdListener?){
        this.vmaxAdListener = vmaxAdListener
    }

    /**
     * Example: if the base settings carry listener L and no media listener was set here, L is
     * kept. If media listener M was set here, M is used instead. The obstruction list set here
     * replaces the base list instead of being merged with it.
     */
    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
       
        // The settings passed to setVideoAdSettings are the base; the media listener and the
        // obstruction list set on this ad take the place of theirs where set.
        val settings = videoAdSettings
        return (settings?.let {
            VmaxVideoAdSettings.Builder(it.enableReplay, it.muteWhenStart, it.isInterstitialAd, it.isRewardedAd,
                it.disableImmediateVideoStart, it.disableViewability, it.listener, it.endCardListener,
                it.vmaxVideoRefreshListener, it.developerObstructionViewList)
        } ?: VmaxVideoAdSettings.Builder())
            .setmediaEventListener(mediaAdEventListener ?: settings?.listener)
            .setObstructionViewList(developerObstructionViewList ?: settings?.developerObstructionViewList)
            .build()
    }

    /**
     * Gson gives null for empty markup, which is turned into an exception so it shares the 6003
     * error path. If fromJson throws, the field keeps its earlier value.
     */
    private fun parseJson() {

        try {
        val gson = Gson()
        vmaxAdNetwork = gson.fromJson(adMarkup, VmaxAdNetwork::class.java)
        if (vmaxAdNetwork == null) throw IllegalStateException("Ad network param json is empty")

        } catch (e : Exception) {

            VmaxLogger.showErrorLog("Error parsing Ad network param json : ${e.message}")
            val error =  VmaxVideoError(6003)
            if (vmaxAdListener != null) {
                vmaxAdListener!!.onLoadFailure(this@VmaxAdExternalVastNetwork,error)
            }
        }
    }

    /**
     * Hits each click URL in list order. Any exception ends the loop and is not reported.
     */
    private fun fireClickUrl() {
        try {

            if (vmaxAdNetwork != null) {

                if (vmaxAdNetwork!!.adnetwork_params.clickUrl != null) {
                    for (clickUrl in vmaxAdNetwork!!.adnetwork_params.clickUrl!!) {
                        VmaxLogger.showDebugLog("Click Url : $clickUrl")
                        NetworkUtil.hitUrl(clickUrl);
                    }

                }
            }
        } catch (ex: Exception) {

        }
    }

    /**
     * Folds five mutable fields with 17 and 31, and a null field adds 0. The hash changes after
     * prepare and after a successful fetch, so it can move while the object sits in a hash set or
     * map.
     */
    override fun hashCode(): Int {
        var result = 17

        // 1. Context
        result = 31 * result + (context?.hashCode() ?: 0)

        // 2. Listener
        result = 31 * result + (vmaxAdListener?.hashCode() ?: 0)

        // 3. Json string
        result = 31 * result + (adMarkup?.hashCode() ?: 0)

        // 4. VmaxVideoAdHelper (if applicable)
        result = 31 * result + (vmaxVideoAdHelper?.hashCode() ?: 0)

        // 5. MediaAdEventListener (if applicable)
        result = 31 * result + (mediaAdEventListener?.hashCode() ?: 0)

        return result
    }

    /**
     * Only objects of exactly this class can compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true // Check if both references are the same
        if (other == null || javaClass != other.javaClass) return false // Check for null and class match

        val vmaxVideoAdProcessor=other as VmaxAdExternalVastNetwork
        // Equality compares the same five fields that hashCode folds in.
        return context == vmaxVideoAdProcessor.context &&
                vmaxAdListener == vmaxVideoAdProcessor.vmaxAdListener &&
                adMarkup == vmaxVideoAdProcessor.adMarkup &&
                vmaxVideoAdHelper == vmaxVideoAdProcessor.vmaxVideoAdHelper &&
                mediaAdEventListener == vmaxVideoAdProcessor.mediaAdEventListener
    }





    companion object {



        /**
         * Builds a new one-element array on each access.
         */
        @JvmStatic
        val signatures: Array<String>
            get() = arrayOf("nw.vasttag")
    }






}
