/*
 * VmaxAdSpace ties one ad placement, identified by a tag id, to a load, show and refresh
 * lifecycle. Construction fills a fixed set of request attributes into the inherited
 * allRequestAttributes list and subscribes the space to the request advisor manager. Once
 * vmaxAdspot is assigned, processVmaxAdspot turns its response bid into a VmaxAdInfo and hands it
 * to the spot with this space as the VmaxAdListener. The callbacks then move the ad from
 * cacheVmaxAd (loaded) to showVmaxAd (displayed), fire bid beacons and notify registered
 * listeners. Request advisors are told through onResponseConsumed whenever a response is shown,
 * fails or is closed.
 */
package com.dorvero.ng.core

import android.content.Context
import android.view.ViewGroup

import com.dorvero.ng.enums.AdClickBrowser
import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.enums.Orientation
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdEventListener
import com.dorvero.ng.interfaces.VmaxEndCard
import com.dorvero.ng.interfaces.VmaxFlutterAd
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxNativeAd
import com.dorvero.ng.interfaces.VmaxRefreshableAd
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxAdRefreshHandler
import com.dorvero.ng.internal.VmaxAdSpot
import com.dorvero.ng.kotlin.io.swagger.client.models.RequestImpMeta
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager
import com.dorvero.ng.request.vmaxRequestAttributes.AdClickBrowserRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.DisplayManagerRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.DisplayManagerVerRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.InterstitialExperienceRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.OrientationRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.SecureRequestAttribute
import com.dorvero.ng.request.vmaxRequestAttributes.TagIdRequestAttribute
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttributeBuilder
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger

@Suppress("unused")
class VmaxAdSpace(tagId: String, private val context: Context) : VmaxRequestAttributeBuilder(), VmaxAd.VmaxAdListener {
    /**
     * Overwritten from the constructor parameter in the init block, so the empty default is never
     * seen outside construction.
     */
    var tagId: String = ""
    /**
     * Captured once in init and exposed as the objectHash string.
     */
    private var adSpaceHashCode: Int = -1
    private var adContainer: ViewGroup? = null
    /**
     * -1 is the layout value the single-argument showAd passes to render.
     */
    private var adLayout: Int? = -1
    /**
     * showVmaxAd is the ad on screen; cacheVmaxAd holds a loaded ad until showAd moves it across.
     * The vmaxAd getter prefers the shown one.
     */
    private var showVmaxAd: VmaxAd? = null
    private var cacheVmaxAd: VmaxAd? = null
    /**
     * May be replaced by a fallback bid in processFallbackAdIfPresent, after which every beacon
     * uses the fallback's URLs.
     */
    private var currentResponseBid: ResponseBid? = null
    /**
     * Both layouts start at -1 and are only set through Int setters, so the !! in showAd cannot
     * fail.
     */
    private var nativeVideoAdElementCustomLayout: Int? = -1
    private var outStreamVideoAdElementCustomLayout: Int? = -1
    var vmaxAdspot: VmaxAdSpot? = null
    private val tagIdRequestAttribute = TagIdRequestAttribute()
    private val secureRequestAttribute = SecureRequestAttribute()
    private val adClickBrowserRequestAttribute = AdClickBrowserRequestAttribute()
    private val displayManagerRequestAttribute = DisplayManagerRequestAttribute()
    private val displayManagerVerRequestAttribute = DisplayManagerVerRequestAttribute()
    private val interstitialExperienceRequestAttribute = InterstitialExperienceRequestAttribute()
    private val orientationRequestAttribute = OrientationRequestAttribute()
    /**
     * Created lazily by addAdEventListener; null and empty both mean no one is notified.
     */
    private var vmaxAdEventListenerList: ArrayList<VmaxAdEventListener>? = null
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var endCardListener: VmaxEndCard.VmaxEndCardListener? = null
    private var vmaxAdRefreshHandler: VmaxAdRefreshHandler? = null
    private var vmaxAdSpaceState: VmaxAdSpaceState = VmaxAdSpaceState.DEFAULT
    private var mediaLoadTimeout: Int? = null
    private var cacheMode: CacheMode = CacheMode.FULL_CACHING
    /**
     * In seconds, per setRefreshInterval. refreshEnabled is set only by checkIfRefreshApplicable
     * and cleared only by closeAd.
     */
    private var refreshInterval = 0
    private var refreshEnabled = false

    /**
     * tagId must be assigned before init() runs, because init copies it into the tag id request
     * attribute.
     */
    init {
        this.tagId = tagId
        init()
    }

    /**
     * A refreshInterval of zero or less disables refresh. Once enabled, refreshEnabled stays true
     * until closeAd. Each call stops the old handler's timer and creates a new handler.
     */
    private fun checkIfRefreshApplicable() {
        if (refreshInterval > 0) {
            VmaxLogger.showDebugLog("RefreshInterval : $refreshInterval ")
            if (showVmaxAd is VmaxRefreshableAd) {
                VmaxLogger.showDebugLog("It is Refreshable ad format")
                this.refreshEnabled = true
                vmaxAdRefreshHandler?.stopAdRefreshTimer()
                vmaxAdRefreshHandler = VmaxAdRefreshHandler(refreshInterval, this)
                vmaxAdRefreshHandler!!.startAdRefreshTimer()
            }
        }
    }

    /**
     * Leaves showVmaxAd pointing at the closed ad; both callers overwrite or reassign it
     * afterwards.
     */
    private fun closePreviousAd() {
        showVmaxAd?.close()
    }

    /**
     * Each type selects one URL of the current bid: IMPRESSION uses burl, FILL uses nurl, NOFILL
     * uses lurl.
     */
    enum class AdEventBeaconType {
        IMPRESSION,
        FILL,
        NOFILL
    }

    /**
     * The nurl variable is reused to hold whichever URL is finally hit. A null or empty URL
     * returns without any request. Exceptions are logged and swallowed so a beacon failure never
     * interrupts the load or render callback that fired it.
     */
    private fun fireEvent(type: AdEventBeaconType, e: VmaxError? = null) {
        try {
            var burl = currentResponseBid?.burl
            var nurl = currentResponseBid?.nurl
            var lurl = currentResponseBid?.lurl
            when (type) {
                AdEventBeaconType.IMPRESSION -> {
                    if (!burl.isNullOrEmpty()) {
                        nurl = burl
                        VmaxLogger.showDebugLog("VmaxAdSpace :: firing impression beacon $nurl")
                    } else return
                }
                AdEventBeaconType.FILL -> {
                    if (!nurl.isNullOrEmpty()) {
                        VmaxLogger.showDebugLog("VmaxAdSpace :: firing nurl beacon $nurl")
                    } else return
                }
                AdEventBeaconType.NOFILL -> {
                    // lurl is only fired when it carries the <NOFILL> placeholder. For example, a
                    // URL ending "status=<NOFILL>" with e == null is sent ending "status=2"; with
                    // an error, the placeholder is replaced by the code Utility maps from
                    // e.errorCode.
                    if (!lurl.isNullOrEmpty() && lurl.trim().contains("<NOFILL>")) {
                        val statusCode = if (e != null) Utility.getNoFillstatusCodeForMediation(e.errorCode)
                        else "2"
                        lurl = lurl.orEmpty().replace("<NOFILL>", statusCode)
                        nurl = lurl
                        VmaxLogger.showDebugLog("VmaxAdSpace :: firing lurl beacon $nurl")
                    } else return
                }
            }
            NetworkUtil.hitUrl(nurl)
        } catch (e: Exception) {
            VmaxLogger.showDebugLog("Error in firing notification url")
            e.printStackTrace()
        }
    }

    /**
     * Every attribute gets its value before it is added to the list, and advisor subscription
     * comes last, after all attributes are in place.
     */
    private fun init() {
        vmaxAdSpaceState = VmaxAdSpaceState.INITIALIZED
        adSpaceHashCode = hashCode()
        tagIdRequestAttribute.value = tagId
        displayManagerRequestAttribute.value = RequestImpMeta.Displaymanager.VMAX.value //  set display manage
        displayManagerVerRequestAttribute.value = "A-AN-4.0.47"
        interstitialExperienceRequestAttribute.value = false
        adClickBrowserRequestAttribute.value = AdClickBrowser.NATIVE.value
        secureRequestAttribute.value = true
        orientationRequestAttribute.value = Orientation.ADAPTIVE.value
        // The same attribute objects stay in the list, so the setters below change them in place
        // and the change reaches any request built from allRequestAttributes later.
        allRequestAttributes.add(tagIdRequestAttribute)
        allRequestAttributes.add(secureRequestAttribute)
        allRequestAttributes.add(adClickBrowserRequestAttribute)
        allRequestAttributes.add(displayManagerRequestAttribute)
        allRequestAttributes.add(displayManagerVerRequestAttribute)
        allRequestAttributes.add(interstitialExperienceRequestAttribute)
        allRequestAttributes.add(orientationRequestAttribute)
        VmaxRequestAdvisorManager.getInstance()!!.subscribeAll(this)
    }

    /**
     * Merges the user's String-valued request attributes with the application's "customData" map;
     * customData entries win on a key clash because they are put last. Nothing is copied into the
     * result until both sources are read, so any failure returns an empty map.
     */
    private fun prepareCustomKeyValuesForVmaxAd(): MutableMap<String, String> {
        val customPojoMap: MutableMap<String, String> = HashMap()
        try {
            val requestAttributesCopy: MutableMap<String, String> = HashMap()
            for (attribute in VmaxManager.getInstance()!!.vmaxUser.vmaxRequestAttributes) {
                if (attribute.value is String) { // filtering non string attribute
                    // A non-String key throws ClassCastException here, which the catch turns into
                    // an empty result.
                    requestAttributesCopy[attribute.key as String] = attribute.value as String
                }
            }

            // Unchecked cast: a value that is not a HashMap throws and is caught, giving an empty
            // result.
            val hashMap = VmaxManager.getInstance()!!.vmaxApplication!!.getVmaxRequestAttributeValue("customData") as HashMap<String, String>?
            customPojoMap.putAll(requestAttributesCopy)
            if (hashMap != null) {
                customPojoMap.putAll(hashMap)
            }
        } catch (e: Exception) {
        }

        return customPojoMap
    }

    private fun prepareVmaxAdInfo(): VmaxAdInfo {
        // This requires a non-null currentResponseBid and non-null adm, otherwise it throws a
        // NullPointerException. processFallbackAdIfPresent catches that, and processVmaxAdspot
        // checks adm first.
        val adm = currentResponseBid!!.adm
        // The render signature is later passed as the key to setVmaxAdMeta; callers reject the bid
        // when it is null or empty.
        val signature = currentResponseBid!!.ext?.modules?.render?.signature
        val vmaxAdInfo = VmaxAdInfo(adm!!)
        vmaxAdInfo.width = currentResponseBid!!.w
        vmaxAdInfo.height = currentResponseBid!!.h
        vmaxAdInfo.adId = currentResponseBid!!.adid
        vmaxAdInfo.campaignId = currentResponseBid!!.cid
        vmaxAdInfo.adName = currentResponseBid!!.ext?.adMeta?.name
        vmaxAdInfo.campaignName = currentResponseBid!!.ext?.adMeta?.campaignMeta?.name
        vmaxAdInfo.orderId = currentResponseBid!!.ext?.adMeta?.campaignMeta?.order?.id
        vmaxAdInfo.orderName = currentResponseBid!!.ext?.adMeta?.campaignMeta?.order?.name
        vmaxAdInfo.marketerId = currentResponseBid!!.ext?.adMeta?.campaignMeta?.marketer?.id
        vmaxAdInfo.marketerName = currentResponseBid!!.ext?.adMeta?.campaignMeta?.marketer?.name
        vmaxAdInfo.agency = currentResponseBid!!.ext?.adMeta?.campaignMeta?.marketer?.agency
        vmaxAdInfo.brand = currentResponseBid!!.ext?.adMeta?.campaignMeta?.marketer?.brand
        vmaxAdInfo.keyValueMap = prepareCustomKeyValuesForVmaxAd()
        vmaxAdInfo.qualifiedSignature = signature
        return vmaxAdInfo
    }

    /**
     * Swaps currentResponseBid for ext.fallback and loads that instead. If the fallback fails too,
     * onLoadFailure calls back here and tries the fallback's own fallback, so the chain continues
     * until a bid has none. Listeners then receive the error passed to the last call.
     */
    private fun processFallbackAdIfPresent(e: VmaxError) {
        try {
            if (currentResponseBid?.ext?.fallback != null) {
                currentResponseBid = currentResponseBid!!.ext!!.fallback
                val vmaxAdInfo = prepareVmaxAdInfo()
                // A fallback without signature or markup ends the chain with the error of the
                // failed bid.
                if (vmaxAdInfo.qualifiedSignature.isNullOrEmpty() || vmaxAdInfo.adMarkup.isNullOrEmpty()) triggerLoadErrorIfApplicable(e)
                else {
                    vmaxAdSpaceState = VmaxAdSpaceState.AD_RECEIVED
                    vmaxAdspot!!.setVmaxAdMeta(vmaxAdInfo.qualifiedSignature!!, vmaxAdInfo)
                    vmaxAdspot!!.processVmaxAd(context, this, mediaAdEventListener, endCardListener, mediaLoadTimeout)
                }
            } else triggerLoadErrorIfApplicable(e)
        } catch (exception: Exception) {
            // Any exception, for example from a null vmaxAdspot, is reported as the load error e.
            triggerLoadErrorIfApplicable(e)
        }
    }

    /**
     * Advisors are told the response is consumed first, even when nothing is cached and the call
     * ends in onRenderFailure.
     */
    private fun showAd() {
        VmaxLogger.showDebugLog("show ad called")
        val advisorList = VmaxRequestAdvisorManager.getInstance()!!.getAdvisorList(this)
        if (advisorList != null) {
            for (vmaxAdRequestAdvisor in advisorList) {
                vmaxAdRequestAdvisor.onResponseConsumed(tagId)
            }
        }
        if (cacheVmaxAd != null) {
            // Closing before replacing keeps at most one shown ad per space.
            closePreviousAd()
            showVmaxAd = cacheVmaxAd
            // Clearing the cache makes isAdReady false, and a second showAd fails until another ad
            // loads.
            cacheVmaxAd = null

                // These checks are not exclusive; an ad implementing several of these interfaces
                // receives every matching setting.
                if (showVmaxAd is VmaxNativeAd) {
                    val vmaxNativeAd = showVmaxAd as VmaxNativeAd
                    vmaxNativeAd.setVideoAdElementCustomLayout(nativeVideoAdElementCustomLayout!!)
                }
                if (showVmaxAd is VmaxVideoAd) {
                    val vmaxVideoAd = showVmaxAd as VmaxVideoAd
                    vmaxVideoAd.outStreamVideoAdElementCustomLayout = outStreamVideoAdElementCustomLayout!!
                    vmaxVideoAd.mediaAdEventListener = mediaAdEventListener
                }
                if (showVmaxAd is VmaxEndCard) {
                    val vmaxVideoAd = showVmaxAd as VmaxEndCard
                    vmaxVideoAd.endCardListener = endCardListener
                }
                if (showVmaxAd != null) {
                    showVmaxAd!!.render(adContainer, adLayout!!)
                } else {
                    onRenderFailure(null, VmaxCoreError(1015, "VmaxAd not available for VmaxAdSpace"))
                }

        } else {
            onRenderFailure(null, VmaxCoreError(1015, "VmaxAd not available for VmaxAdSpace"))
        }
    }

    /**
     * While refresh is enabled, a load failure is hidden from listeners: a fresh refresh handler
     * is started and the shown ad stays. Only before refresh is enabled do advisors and listeners
     * hear about it. Advisor exceptions are swallowed so listeners are still told.
     */
    private fun triggerLoadErrorIfApplicable(e: VmaxError) {
        if (!this.refreshEnabled) {
            try {
                val instance = VmaxRequestAdvisorManager.getInstance()!!
                val advisorList = instance.getAdvisorList(this)
                if (advisorList != null) {
                    for (vmaxAdRequestAdvisor in advisorList) {
                        vmaxAdRequestAdvisor.onResponseConsumed(tagId)
                    }
                }
            } catch (exception: Exception) {
            }
            if (vmaxAdEventListenerList != null && !vmaxAdEventListenerList!!.isEmpty()) {
                for (vmaxAdEventListener in vmaxAdEventListenerList!!) {
                    vmaxAdEventListener.onAdError(this, e)
                }
            }
        } else {
            VmaxLogger.showDebugLog("VmaxAdSpace : onLoadFailure() ")
            checkIfRefreshApplicable()
        }
    }

    /**
     * Duplicates are allowed; a listener added twice receives each event twice.
     */
    fun addAdEventListener(vmaxAdEventListener: VmaxAdEventListener) {
        if (vmaxAdEventListenerList == null) {
            vmaxAdEventListenerList = java.util.ArrayList()
        }
        vmaxAdEventListenerList!!.add(vmaxAdEventListener)
    }

    /**
     * refreshEnabled is cleared first so that, if closing the shown ad reports back through
     * onClose, that callback resets the state and notifies listeners instead of only dropping the
     * handler. showVmaxAd itself is cleared only in onClose.
     */
    fun closeAd() {
        VmaxLogger.showDebugLog("closeAd() api called")
        this.refreshEnabled = false
        vmaxAdRefreshHandler?.stopAdRefreshTimer()/// stopping refresh
        vmaxAdRefreshHandler = null
        try {
            val instance = VmaxRequestAdvisorManager.getInstance()!!
            val advisorList = instance.getAdvisorList(this)
            if (advisorList != null) {
                for (vmaxAdRequestAdvisor in advisorList) {
                    vmaxAdRequestAdvisor.onResponseConsumed(tagId)
                }
            }
        } catch (exception: Exception) {
        }
        cacheVmaxAd?.close()
        cacheVmaxAd = null
        showVmaxAd?.close()
    }

    val objectHash: String
        get() = "$adSpaceHashCode"
    val state: VmaxAdSpaceState
        get() = vmaxAdSpaceState
    val vmaxAd: VmaxAd?
        get() = if (showVmaxAd != null) showVmaxAd else cacheVmaxAd
    /**
     * Needs both AD_READY and a cached ad, so it turns false as soon as showAd takes the cached
     * ad.
     */
    val isAdReady: Boolean
        get() = state == VmaxAdSpaceState.AD_READY && cacheVmaxAd != null

    val isVmaxAdSpaceRefreshable: Boolean
        get() = refreshEnabled

    /**
     * Pause and resume callbacks from the ad only reach the refresh timer; without a handler they
     * do nothing.
     */
    override fun onAdPaused(vmaxAd: VmaxAd) {
        if (vmaxAdRefreshHandler != null) {
            vmaxAdRefreshHandler!!.pauseAdRefreshTimer()
        }
    }

    override fun onAdResumed(vmaxAd: VmaxAd) {
        if (vmaxAdRefreshHandler != null) {
            vmaxAdRefreshHandler!!.resumeAdRefreshTimer()
        }
    }

    /**
     * The clicked ad is ignored; listeners receive the space.
     */
    override fun onClicked(vmaxAd: VmaxAd) {
        if (!vmaxAdEventListenerList.isNullOrEmpty()) {
            for (vmaxAdEventListener in vmaxAdEventListenerList!!) {
                vmaxAdEventListener.onAdClick(this)
            }
        }
    }

    /**
     * When refresh is enabled, closing an ad only stops and drops the handler and listeners are not told.
     * Otherwise the state falls back to INITIALIZED unless another ad is already cached.
     */
    override fun onClose(vmaxAd: VmaxAd) {
        if (this.refreshEnabled) {
            vmaxAdRefreshHandler?.stopAdRefreshTimer()
            vmaxAdRefreshHandler = null
        } else {
            if (cacheVmaxAd == null) {
                vmaxAdSpaceState = VmaxAdSpaceState.INITIALIZED
            }
            showVmaxAd = null
            if (!vmaxAdEventListenerList.isNullOrEmpty()) {
                // a copy: a listener may remove itself when told (the ad handlers release the closed space)
                for (vmaxAdEventListener in ArrayList(vmaxAdEventListenerList!!)) {
                    vmaxAdEventListener.onAdClose(this)
                }
            }
        }
    }

    /**
     * Unlike closeAd, this does not notify advisors; it unsubscribes the space from them. It resets
     * the state to DEFAULT.
     */
    fun onDestroy() {
        vmaxAdRefreshHandler?.stopAdRefreshTimer()
        vmaxAdRefreshHandler = null
        cacheVmaxAd?.close()
        showVmaxAd?.close()
        cacheVmaxAd = null
        showVmaxAd = null
        vmaxAdSpaceState = VmaxAdSpaceState.DEFAULT
        VmaxRequestAdvisorManager.getInstance()!!.unsubscribe(this)
    }

    /**
     * The no-fill beacon fires before the fallback swap, so each failed bid in a fallback chain
     * sends its own loss URL.
     */
    override fun onLoadFailure(vmaxAd: VmaxAd?, e: VmaxError) {
        fireEvent(AdEventBeaconType.NOFILL, e)
        processFallbackAdIfPresent(e)
    }

    /**
     * Flutter ads skip the fill beacon here and fire it in onRenderSuccess instead. With refresh
     * enabled, a non-Flutter ad is shown at once through showAd, while a Flutter ad only triggers
     * onAdReady. Without refresh, the ad waits in the cache until the app calls showAd.
     */
    override fun onLoadSuccess(vmaxAd: VmaxAd) {
        val isFlutterAd = vmaxAd is VmaxFlutterAd<*>
        if (!isFlutterAd) fireEvent(AdEventBeaconType.FILL)
        if (refreshEnabled) {
            closePreviousAd()
            cacheVmaxAd = vmaxAd
            if (isFlutterAd) {
                if (vmaxAdEventListenerList != null && !vmaxAdEventListenerList!!.isEmpty()) {
                    for (vmaxAdEventListener in vmaxAdEventListenerList!!) {
                        vmaxAdEventListener.onAdReady(this)
                    }
                }
            }
            else  showAd()
        } else {
            cacheVmaxAd = vmaxAd
            vmaxAdSpaceState = VmaxAdSpaceState.AD_READY

            if (!vmaxAdEventListenerList.isNullOrEmpty()) {
                for (vmaxAdEventListener in vmaxAdEventListenerList!!) {
                    vmaxAdEventListener.onAdReady(this)
                }
            }
        }
    }

    /**
     * Clears the shown ad but leaves any cached ad and the refresh state untouched.
     */
    override fun onRenderFailure(vmaxAd: VmaxAd?, e: VmaxError) {
        vmaxAdSpaceState = VmaxAdSpaceState.AD_RENDERING_FAILED
        showVmaxAd = null
        try {
            val instance = VmaxRequestAdvisorManager.getInstance()!!
            val advisorList = instance.getAdvisorList(this)
            if (advisorList != null) {
                for (vmaxAdRequestAdvisor in advisorList) {
                    vmaxAdRequestAdvisor.onResponseConsumed(tagId)
                }
            }
        } catch (exception: Exception) {
        }
        if (!vmaxAdEventListenerList.isNullOrEmpty()) {
            for (vmaxAdEventListener in vmaxAdEventListenerList!!) {
                vmaxAdEventListener.onAdError(this, e)
            }
        }
    }

    /**
     * The impression beacon fires before listeners are told. The first render happens before
     * refresh is enabled and reports onAdRender; checkIfRefreshApplicable then enables it. For
     * example, with an interval of 30 and a refreshable ad, the first render calls onAdRender and
     * starts the timer, and every later render calls onAdRefresh.
     */
    override fun onRenderSuccess(vmaxAd: VmaxAd) {
        fireEvent(AdEventBeaconType.IMPRESSION)
        if (refreshEnabled) {
            if (vmaxAdEventListenerList != null && !vmaxAdEventListenerList!!.isEmpty()) {
                for (vmaxAdEventListener in vmaxAdEventListenerList!!) {
                    vmaxAdEventListener.onAdRefresh(this)
                }
            }
        } else {
            if (vmaxAdEventListenerList != null && !vmaxAdEventListenerList!!.isEmpty()) {
                for (vmaxAdEventListener in vmaxAdEventListenerList!!) {
                    vmaxAdEventListener.onAdRender(this)
                }
            }
        }
        checkIfRefreshApplicable()
        if (vmaxAd is VmaxFlutterAd<*>) fireEvent(AdEventBeaconType.FILL)
    }

    /**
     * Pauses both the shown ad and the refresh timer so a refresh cannot replace a paused ad.
     */
    fun pauseAd() {
        if (showVmaxAd != null) {
            showVmaxAd!!.pause()
        }
        if (vmaxAdRefreshHandler != null) {
            vmaxAdRefreshHandler!!.pauseAdRefreshTimer()
        }
    }

    /**
     * A missing spot and an unusable bid both go through onLoadFailure, so the no-fill beacon and
     * the fallback chain run in either case.
     */
    fun processVmaxAdspot() {
        if (vmaxAdspot == null) onLoadFailure(null, VmaxCoreError(1000, "No ad available"))
        else {
            currentResponseBid = vmaxAdspot!!.responseBid
            // Checking adm first avoids the NullPointerException that prepareVmaxAdInfo throws on
            // missing markup.
            val vmaxAdInfo = if (currentResponseBid?.adm == null) null else prepareVmaxAdInfo()
            if (vmaxAdInfo == null || vmaxAdInfo.qualifiedSignature.isNullOrEmpty() || vmaxAdInfo.adMarkup.isNullOrEmpty()) {
                VmaxLogger.showErrorLog("format or markup is empty")
                onLoadFailure(null, VmaxCoreError(1000))
            } else {
                vmaxAdSpaceState = VmaxAdSpaceState.AD_RECEIVED
                vmaxAdspot!!.setVmaxAdMeta(vmaxAdInfo.qualifiedSignature!!, vmaxAdInfo)
                // Passes this space as the listener, so the outcome returns through onLoadSuccess
                // or onLoadFailure.
                vmaxAdspot!!.processVmaxAd(context, this, mediaAdEventListener, endCardListener, mediaLoadTimeout)
            }
        }
    }

    fun removeAdEventListener(vmaxAdEventListener: VmaxAdEventListener) {
        // remove drops only the first occurrence, so a listener added twice stays registered once.
        if (vmaxAdEventListenerList != null && vmaxAdEventListenerList!!.contains(vmaxAdEventListener)) vmaxAdEventListenerList!!.remove(vmaxAdEventListener)
    }

    /**
     * Until a new spot is assigned, processVmaxAdspot reports a load failure.
     */
    internal fun resetAdSpaceOnAdResponse() {
        vmaxAdspot = null
        currentResponseBid = null
    }

    fun resumeAd() {
        if (showVmaxAd != null) showVmaxAd!!.resume()
        if (vmaxAdRefreshHandler != null) vmaxAdRefreshHandler!!.resumeAdRefreshTimer()
    }

    /**
     * These setters change attribute objects already in allRequestAttributes, so they affect later
     * requests, not an ad already loaded.
     */
    fun setAdClickBrowser(adClickBrowser: AdClickBrowser) {
        adClickBrowserRequestAttribute.value = adClickBrowser.value
    }

    fun setCacheMode(cacheMode: CacheMode) {
        this.cacheMode = cacheMode
    }

    fun setInterstitialExperience(isInterstitial: Boolean) {
        interstitialExperienceRequestAttribute.value = isInterstitial
    }

    fun setRequestedAdOrientation(adOrientation: Orientation) {
        orientationRequestAttribute.value = adOrientation.value
    }

    fun setSecure(isSecure: Boolean) {
        secureRequestAttribute.value = isSecure
    }

    /**
     * Resets adLayout to -1 so a layout from an earlier two-argument call is not reused.
     */
    fun showAd(adContainer: ViewGroup?) {
        this.adContainer = adContainer
        adLayout = -1
        showAd()
    }

    fun showAd(adContainer: ViewGroup?, adLayout: Int) {
        this.adContainer = adContainer
        this.adLayout = adLayout
        showAd()
    }

    /**
     * Used both when the ad is loaded and again in showAd, so setting it after a load still
     * reaches video ads at show time.
     */
    fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?){
        this.mediaAdEventListener = mediaAdEventListener
    }

    fun setEndCardListener(endCardListener: VmaxEndCard.VmaxEndCardListener){
        this.endCardListener = endCardListener
    }

    /**
     * Applied only in showAd, and only to ads of the matching type.
     */
    fun setNativeVideoAdElementCustomLayout(adElementCustomLayout: Int) {
        nativeVideoAdElementCustomLayout = adElementCustomLayout
    }

    fun setOutstreamVideoAdElementCustomLayout(adElementCustomLayout: Int) {
        outStreamVideoAdElementCustomLayout = adElementCustomLayout
    }

    /**
     * A running handler keeps its old interval; the new value is used the next time
     * checkIfRefreshApplicable builds a handler.
     */
    fun setRefreshInterval(secs: Int) {
        refreshInterval = secs
    }

    /**
     * Within this class, INITIALIZED is set by init and onClose, AD_RECEIVED before processing a
     * bid, AD_READY on a non-refresh load, AD_RENDERING_FAILED on render failure, and DEFAULT by
     * onDestroy.
     */
    enum class VmaxAdSpaceState {
        DEFAULT,
        INITIALIZED,
        AD_REQUESTED,
        AD_RECEIVED,
        AD_READY,
        AD_RENDERED,
        AD_RENDERING_FAILED
    }

    /**
     * Passed unchanged to processVmaxAd; it stays null until this is called.
     */
    fun setMediaLoadTimeout(timeout: Int) {
        mediaLoadTimeout = timeout
    }
}
