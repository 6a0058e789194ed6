/*
 * Plays one VAST video ad through the IMA SDK for a mediation layer. prepare parses JSON ad markup
 * into ad-network params and fills macros in the ad tag URL. It then builds a player view, an
 * ExoPlayer-based adapter and an ads loader, and requests the ad on the main thread. IMA events
 * return to onAdEvent, which marks the ad prepared and forwards playback milestones and lifecycle
 * callbacks to two listeners. Two countdown timers fail the flow if loading or playback stalls.
 * Calls run prepare, then show, then close, and the helper listener must be set before prepare
 * because init hands it to the adapter.
 */
package com.dorvero.vmaxgamvideohelper

import android.content.Context
import android.media.AudioManager
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.media3.ui.PlayerView
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdDisplayContainer
import com.google.ads.interactivemedia.v3.api.AdError
import com.google.ads.interactivemedia.v3.api.AdErrorEvent
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdsLoader
import com.google.ads.interactivemedia.v3.api.AdsManager
import com.google.ads.interactivemedia.v3.api.AdsManagerLoadedEvent
import com.google.ads.interactivemedia.v3.api.ImaSdkFactory
import com.google.ads.interactivemedia.v3.api.ImaSdkSettings
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate
import com.google.gson.Gson
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.error.VmaxMediationError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.NetworkUtil
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger.Companion.showDebugLog
import com.dorvero.ng.utilities.VmaxLogger.Companion.showErrorLog
import com.dorvero.vmaxgamvideohelper.model.AdnetworkParams
import com.dorvero.vmaxgamvideohelper.model.VmaxAdNetwork

/**
 * Serves both as the mediation helper and as the IMA ad-event listener registered on the ads
 * manager, so every ad event from the manager arrives at onAdEvent.
 */
class VmaxAdHelperGam : VmaxAdHelper, AdEvent.AdEventListener {
    private var adPlayerContainer: ViewGroup? = null
    private var childAdPlayerContainer: FrameLayout? = null
    private var context: Context? = null
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var vmaxAdNetwork: VmaxAdNetwork? = null
    private var sdkFactory: ImaSdkFactory? = null
    private var adsLoader: AdsLoader? = null
    private var adsManager: AdsManager? = null
    private var vastAdTagUri: String? = null
    private var adMarkup: String? = null
    private var playerView: PlayerView? = null
    /**
     * Started when the ad request is sent; fails preparation if nothing loads within
     * mediaLoadTimeout seconds.
     */
    private var adCacheLimitTimer: CountDownTimer? = null
    /**
     * Started by show; fails rendering if playback has not passed one second after ten seconds.
     */
    private var adRenditionStartTimer: CountDownTimer? = null
    private var isPrepared = false
    /**
     * Set only by the prepare timer; once true, later load errors and LOADED events are ignored so
     * the helper listener gets a single preparation result.
     */
    private var isPrepareTimedOut = false
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var gamAdPlayerAdapter: VmaxGamAdExoPlayerAdapter? = null
    private var gamAd: Ad? = null

    // Timeout in seconds.
    private var mediaLoadTimeout = 8
    /**
     * Set by load errors and break-fetch errors so the prepare timer does not report a second
     * failure on top of them.
     */
    private var isError: Boolean = false
    private var isAdSkipped = false

    /**
     * Cancels and clears the timer, so repeated calls from close, LOADED and error paths are
     * harmless no-ops.
     */
    private fun cancelCachePrepareTimer() {
        if (adCacheLimitTimer != null) {
            adCacheLimitTimer?.cancel()
            adCacheLimitTimer = null
        }
    }

    private fun cancelRenditionStartTimer() {
        if (adRenditionStartTimer != null) {
            adRenditionStartTimer?.cancel()
            adRenditionStartTimer = null
        }
    }

    /**
     * Detaches the ad view tree from the host container; with both references nulled, a second
     * call does nothing.
     */
    private fun clearContainer() {
        childAdPlayerContainer?.removeAllViews()
        adPlayerContainer?.removeView(childAdPlayerContainer);
        childAdPlayerContainer = null
        adPlayerContainer = null
    }

    /**
     * Hits each click-tracking URL from the parsed markup. It does nothing when the markup, its
     * params or the URL list is null. Any exception is swallowed so a failed hit cannot break
     * click handling.
     */
    private fun fireClickUrl() {
        try {
            if (vmaxAdNetwork != null) {
                if (vmaxAdNetwork?.adnetwork_params != null) {
                    val adnetworkParams: AdnetworkParams = vmaxAdNetwork?.adnetwork_params!!
                    if (adnetworkParams.clickUrl != null) {
                        for (url in adnetworkParams.clickUrl!!) {
                            showDebugLog("Click Url : $url")
                            NetworkUtil.hitUrl(url)
                        }
                    }
                }
            }
        } catch (ignored: Exception){

        }
    }

    private fun handleRenditionError(message: String) {
        try {
            // The manager is destroyed before onRenderFailed is called. The whole block is
            // wrapped, so a throwing listener here is swallowed silently.
            adsManager?.destroy()
            // Always reports code 6005 with the caller's message, whether the failure came from a
            // timeout, a fetch error or a null container.
            val vastError = VmaxMediationError(6005, message)
            if (vmaxAdHelperListener != null) {
                vmaxAdHelperListener!!.onRenderFailed(vastError)
            }
        }catch (ignored: Exception){

        }
    }

    /**
     * Wraps a full-size, centred PlayerView in a child FrameLayout that show later attaches to the
     * host. The adapter plays into that view and also gets the helper listener as it is at this
     * moment.
     */
    private fun init() {
        childAdPlayerContainer = FrameLayout(context!!)
        val params = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        params.gravity = Gravity.CENTER
        childAdPlayerContainer!!.layoutParams = params
        playerView = PlayerView(context!!)
        childAdPlayerContainer!!.addView(playerView, params)
        val audioManager = context!!.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val playerView = this.playerView

        gamAdPlayerAdapter = VmaxGamAdExoPlayerAdapter(context!!, playerView!!, audioManager)
        gamAdPlayerAdapter!!.setVmaxAdHelperListener(vmaxAdHelperListener)


        sdkFactory = ImaSdkFactory.getInstance()
        // The display container ties IMA's ad UI to the child FrameLayout and routes ad playback
        // through the adapter.
        val adDisplayContainer: AdDisplayContainer = ImaSdkFactory.createAdDisplayContainer(childAdPlayerContainer!!, gamAdPlayerAdapter!!)
        val imaSdkSettings: ImaSdkSettings? = sdkFactory?.createImaSdkSettings()

        // Creating the loader, attaching listeners and sending the request are posted to the main
        // looper, so they run on the UI thread even if prepare was called elsewhere.
        Handler(Looper.getMainLooper()).post(Runnable {
            adsLoader = sdkFactory?.createAdsLoader(context!!, imaSdkSettings!!, adDisplayContainer)
            // Loader-level errors count only when they are LOAD errors and arrive before the
            // timeout, and they set isError so the prepare timer stays silent.
            adsLoader?.addAdErrorListener(AdErrorEvent.AdErrorListener { adErrorEvent: AdErrorEvent ->
                if (!isPrepareTimedOut) {
                    if (adErrorEvent.error.errorType == AdError.AdErrorType.LOAD) {
                        isError = true
                        showErrorLog("Ad_Error: " + adErrorEvent.error.message)
                        if (vmaxAdHelperListener != null) {
                            returnOnPrepareFailed(adErrorEvent.error)
                        }
                    }
                }
            })
            // Runs when IMA has built an ads manager. It keeps the manager, attaches error and
            // event listeners, then initialises it with preloading on so media can buffer before
            // show starts playback.
            adsLoader?.addAdsLoadedListener(AdsLoader.AdsLoadedListener { adsManagerLoadedEvent: AdsManagerLoadedEvent ->
                adsManager = adsManagerLoadedEvent.adsManager
                adsManager?.addAdErrorListener(AdErrorEvent.AdErrorListener { adErrorEvent: AdErrorEvent ->
                    if (!isPrepareTimedOut) {
                        if (adErrorEvent.error.errorType == AdError.AdErrorType.LOAD) {
                            isError = true
                            showErrorLog("Ad Error: " + adErrorEvent.error.message)
                            // A load error on the manager drops the current ad break before the
                            // failure is reported.
                            adsManager?.discardAdBreak()
                            if (vmaxAdHelperListener != null) {
                                returnOnPrepareFailed(adErrorEvent.error)
                            }
                        }
                    }
                })

                adsManager?.addAdEventListener(this)
                val adsRenderingSettings = ImaSdkFactory.getInstance().createAdsRenderingSettings()
                adsRenderingSettings.setEnablePreloading(true)
                adsManager?.init(adsRenderingSettings)
            })

            // Sent only after both loader listeners are attached, so the loaded and error
            // callbacks cannot be missed.
            requestAds()
        })
    }

    private fun parseJson() {
        try {
            vmaxAdNetwork = Gson().fromJson(adMarkup, VmaxAdNetwork::class.java)
        } catch (e: Exception) {
            showErrorLog("Error parsing Ad network param json : " + e.message)
            e.printStackTrace()
        }
    }

    /**
     * Builds the ad request from the macro-filled tag URL and starts the prepare timer at request
     * time. The content progress provider reports the adapter's position and duration. For
     * example, a duration of 0 yields VIDEO_TIME_NOT_READY, while position 5000 and duration 30000
     * yield an update of (5000, 30000).
     */
    private fun requestAds() {
        val request = sdkFactory!!.createAdsRequest()
        request.setAdTagUrl(vastAdTagUri!!)
        request.setContentProgressProvider {
            if (gamAdPlayerAdapter?.getDuration()!! <= 0) {
                return@setContentProgressProvider VideoProgressUpdate.VIDEO_TIME_NOT_READY
            }
            VideoProgressUpdate(gamAdPlayerAdapter?.getCurrentPosition()!!, gamAdPlayerAdapter?.getDuration()!!)
        }

        adsLoader!!.requestAds(request)
        startCachePrepareTimer()
    }

    /**
     * Cancels the prepare timer first so no timeout follows an error. It then maps the IMA error
     * code to a mediation error: INVALID_ARGUMENTS becomes 6002, INTERNAL_ERROR becomes 6004, and
     * anything else becomes 6003. The enum name is used as the message.
     */
    private fun returnOnPrepareFailed(e: AdError) {
        cancelCachePrepareTimer()

        var vmaxMediationError: VmaxMediationError? = null
        when (e.errorCode) {
            AdError.AdErrorCode.INVALID_ARGUMENTS -> {
                vmaxMediationError = VmaxMediationError(6002, if (e.errorCode.name != null) e.errorCode.name else "Invalid argument exception")
            }

            AdError.AdErrorCode.INTERNAL_ERROR -> {
                vmaxMediationError = VmaxMediationError(6004, if (e.errorCode.name != null) e.errorCode.name else "Internal Error")
            }

            else -> {
                vmaxMediationError = VmaxMediationError(6003, if (e.errorCode.name != null) e.errorCode.name else "IMA Error in requesting ad")
            }
        }
        if (vmaxAdHelperListener != null) {
            vmaxAdHelperListener!!.onPrepareFailed(vmaxMediationError)
        }
    }

    private fun startCachePrepareTimer() {
        showDebugLog("IMA : Starting preparation timeout of $mediaLoadTimeout seconds")
        val progressInterval = 1000L
        // Converts seconds to milliseconds; the default of 8 gives 8000 ms, and the one-second
        // ticks do nothing.
        val absolutePrepareTimeOut = (mediaLoadTimeout * 1000).toLong()

        //timing out if ad creative is not cached and wait is more than the expected time
        adCacheLimitTimer = object : CountDownTimer(absolutePrepareTimeOut, progressInterval) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Fires only if neither LOADED nor a load error arrived in time. It marks the
                // timeout here and in the adapter, so late IMA callbacks are ignored.
                if (!isPrepared && !isError) {
                    showDebugLog("IMA ad request Timed out ")
                    isPrepareTimedOut = true
                    gamAdPlayerAdapter!!.setPreparationTimedOut(true)
                    val vastError = VmaxMediationError(6003, "Ad request time out")
                    if (vmaxAdHelperListener != null) {
                        vmaxAdHelperListener!!.onPrepareFailed(vastError)
                    }
                }
            }
        }.start()
    }

    private fun startRenditionTimer() {
        adRenditionStartTimer = object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() {
                // Playback that has passed 1000 ms by the ten-second mark counts as rendered, even
                // if STARTED was never seen.
                if (gamAdPlayerAdapter != null && gamAdPlayerAdapter!!.getCurrentPosition() < 1000L) {
                    handleRenditionError("Video rendition timeout")
                }
            }
        }.start()
    }

    /**
     * Clears the views, reports onClosed, then drops the helper listener so later callbacks reach
     * no one. Finally it stops both timers and destroys the ads manager.
     */
    override fun close() {
        clearContainer()
        if (vmaxAdHelperListener != null) {
            vmaxAdHelperListener!!.onClosed()
        }
        vmaxAdHelperListener = null
        cancelCachePrepareTimer()
        cancelRenditionStartTimer()
        if (adsManager != null) {
            adsManager?.destroy()
        }
    }

    override fun getAdAssetView(): ViewGroup? {
        return null
    }

    override fun handleAdClick() {}
    /**
     * AD_PROGRESS events return before logging and before gamAd is updated. Every other event
     * replaces gamAd, so populateAdditionalMeta reads the ad from the latest non-progress event.
     */
    override fun onAdEvent(adEvent: AdEvent) {
        if (adEvent.type != AdEvent.AdEventType.AD_PROGRESS) {
            showDebugLog("AD Event: " + adEvent.type)
        } else {
            return
        }
        gamAd = adEvent.ad
        when (adEvent.type) {
            AdEvent.AdEventType.LOADED -> {
                // A LOADED event after the timeout is ignored, leaving isPrepared false and the
                // failure already reported.
                if (!isPrepareTimedOut) {
                    isPrepared = true
                    cancelCachePrepareTimer()
                }
            }

            AdEvent.AdEventType.STARTED -> {
                // Playback began, so the rendition timer is stopped before onStart and onRendered
                // are sent.
                cancelRenditionStartTimer()
                if (mediaAdEventListener != null) {
                    mediaAdEventListener!!.onStart()
                }
                vmaxAdHelperListener?.onRendered()
            }

            AdEvent.AdEventType.FIRST_QUARTILE -> {
                if (mediaAdEventListener != null) {
                    mediaAdEventListener!!.onFirstQuartile()
                }
            }

            AdEvent.AdEventType.MIDPOINT -> {
                if (mediaAdEventListener != null) {
                    mediaAdEventListener!!.onMidPoint()
                }
            }

            AdEvent.AdEventType.THIRD_QUARTILE -> {
                if (mediaAdEventListener != null) {
                    mediaAdEventListener!!.onThirdQuartile()
                }
            }

            AdEvent.AdEventType.PAUSED -> {
                if (mediaAdEventListener != null) {
                    mediaAdEventListener!!.onPause()
                }
            }

            AdEvent.AdEventType.RESUMED -> {
                if (mediaAdEventListener != null) {
                    mediaAdEventListener!!.onResume()
                }
            }

            AdEvent.AdEventType.SKIPPABLE_STATE_CHANGED -> {
                if (mediaAdEventListener != null) {
                    mediaAdEventListener!!.onSkippableStateChange()
                }
            }

            AdEvent.AdEventType.SKIPPED -> {
                isAdSkipped = true
                if (mediaAdEventListener != null) {
                    // Passes the adapter's playback position in milliseconds at the moment of the
                    // skip.
                    mediaAdEventListener!!.onAdSkipped(gamAdPlayerAdapter!!.adProgress.currentTimeMs)
                }
            }

            AdEvent.AdEventType.COMPLETED -> {
                if (mediaAdEventListener != null) {
                    mediaAdEventListener!!.onComplete()
                }
            }

            // Ends the session: the views are removed and onClosed is sent only if the adapter saw
            // the ad start. The manager is destroyed and nulled so later pause and resume calls do
            // nothing.
            AdEvent.AdEventType.ALL_ADS_COMPLETED -> {
                clearContainer()
                if (gamAdPlayerAdapter != null) {
                    if (gamAdPlayerAdapter!!.adStarted) {
                        vmaxAdHelperListener?.onClosed()
                    }
                }
                adsManager!!.destroy()
                adsManager = null
            }

            AdEvent.AdEventType.CLICKED -> {
                vmaxAdHelperListener?.onClicked()
                // onClicked is delivered before the click-tracking URLs are hit.
                fireClickUrl()
            }

            // Treated as a rendition failure rather than a preparation failure; isError also keeps
            // the prepare timer quiet.
            AdEvent.AdEventType.AD_BREAK_FETCH_ERROR -> {
                isError = true
                cancelRenditionStartTimer()
                handleRenditionError("IMA Ad ::AD_BREAK_FETCH_ERROR ")
            }

            else -> {}
        }
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {}
    override fun pause() {
        if (adsManager != null) {
            adsManager!!.pause()
        }
    }

    /**
     * Needs at least one ad event to have set gamAd. Skip offset and duration come from IMA as
     * fractional seconds and are truncated by toLong, so 15.7 becomes 15. Companion resource URLs
     * are copied only when the list is non-null and non-empty.
     */
    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        vmaxAdInfo.adTitle = gamAd!!.title
        vmaxAdInfo.adDescription = gamAd!!.description
        vmaxAdInfo.adSystem = gamAd!!.adSystem
        vmaxAdInfo.skipOffset = gamAd!!.skipTimeOffset.toLong()
        vmaxAdInfo.isCTAAvailable = true
        vmaxAdInfo.adDuration = gamAd!!.duration.toLong()
        showDebugLog("companionAds :: " + gamAd!!.companionAds)
        if (gamAd!!.companionAds != null && !gamAd!!.companionAds.isEmpty()) {
            val urls = ArrayList<String>()
            for (companionAd in gamAd!!.companionAds) {
                urls.add(companionAd.resourceValue)
            }
            vmaxAdInfo.companionResourceUrls = urls
        }

        return vmaxAdInfo
    }

    override fun prepare(context: Context?, adMarkup: String?) {
        this.context = context
        this.adMarkup = adMarkup
        parseJson()

        // A missing markup, missing params or missing tag all leave vastAdTagUri null, which the
        // empty check below catches.
        vastAdTagUri =  vmaxAdNetwork?.adnetwork_params?.ad_tag_url

        // Fails and returns before init, so no loader, player or timer is created.
        if (TextUtils.isEmpty(vastAdTagUri)) {
            val vastError = VmaxMediationError(6003, "The adTagUrl is empty or null")
            vmaxAdHelperListener?.onPrepareFailed(vastError)
            return
        }

        // Substitute the supported macros in the ad tag URL
        if (vastAdTagUri!!.contains("[ccb]") || vastAdTagUri!!.contains("[random.ccb]")) {
            val ccb = Utility.generateCcb()
            vastAdTagUri = vastAdTagUri!!.replace("[ccb]", ccb)
            vastAdTagUri = vastAdTagUri!!.replace("[random.ccb]", ccb)
        }

        if (vastAdTagUri!!.contains("[device.ifa]")) {
            // Uses an empty string when the manager or its advertising id is null, so the macro is
            // still removed.
            val advertisingId = VmaxManager.getInstance()?.advertisingId?:""
            vastAdTagUri = vastAdTagUri!!.replace("[device.ifa]", advertisingId)
        }

        if (vastAdTagUri!!.contains("[demand.partner.sdkversion]")) {
            vastAdTagUri = vastAdTagUri!!.replace("[demand.partner.sdkversion]", "3.34.0")
        }

        showErrorLog("IMA adTagUrl : $vastAdTagUri")
        init()
    }

    /**
     * Replaces only the parsed params; the ad tag URL already requested stays as it is, but click
     * URLs fired afterwards come from the new markup.
     */
    fun reparseMarkup(adData: String) {
        adMarkup = adData
        parseJson()
    }

    override fun resume() {
        if (adsManager != null) {
            adsManager!!.resume()
        }
    }

    fun setMediaAdEventListener(mediaAdEventListener: VmaxMediaAdEventListener?) {
        this.mediaAdEventListener = mediaAdEventListener
    }

    /**
     * A null value restores the default of 8 seconds. It is read when the prepare timer starts, so
     * it must be set before the request goes out.
     */
    fun setMediaLoadTimeout(mediaLoadTimeout: Int?) {
        this.mediaLoadTimeout = mediaLoadTimeout ?: 8
    }

    override fun setVmaxAdAssetListener(vmaxAdHelperListener: VmaxAdHelperListener?) {
        this.vmaxAdHelperListener = vmaxAdHelperListener
    }

    /**
     * A null container fails rendering through the same path as a rendition timeout.
     */
    override fun show(adPlayerContainer: ViewGroup?, index: Int) {
        if (adPlayerContainer == null) {
            handleRenditionError("Ad Container is null")
            return
        }
        this.adPlayerContainer = adPlayerContainer
        this.adPlayerContainer!!.addView(childAdPlayerContainer)

        // Requires the ads manager to exist, so show must follow a completed load. The rendition
        // timer starts right after playback is requested.
        adsManager!!.start()
        startRenditionTimer()
    }
}
