/*
 * Adapts the SDK's helper contract to a video controller that exists only after VAST parsing
 * completes. Each setter stores its value and forwards it to the current controller, so values set
 * before parsing are applied when the controller is made and later ones reach it at once. prepare
 * builds a new parser each call; on success it picks the pod or single controller by ad count, on
 * failure it reports onPrepareFailed. Until a controller exists, playback calls do nothing.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.content.Context
import android.view.ViewGroup
import com.dorvero.ng.enums.CacheMode
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastHelperListener
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxInstreamAdPodController
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxSingleInstreamAdController
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxVideoAdController

/**
 * Parses the VAST markup of an instream ad, then plays it with a single-ad controller, or with a
 * pod controller when the VAST holds several ads. Settings given before parsing ends are handed
 * to the controller once it has prepared.
 */
class VmaxInstreamVideoAdHelper : VmaxAdHelper {
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var vmaxVastParserController: VmaxVastParserController? = null
    /**
     * Null until parsing completes; every playback call goes through it.
     */
    private var videoAdController: VmaxVideoAdController? = null
    private var videoAdSettings: VmaxVideoAdSettings? = null
    private var companionReceivedListener: VmaxCompanionReceivedListener? = null
    private var cacheMode: CacheMode? = null
    private var mediaLoadTimeout: Int? = null
    /**
     * Set when caching is asked for before a controller exists; cleared once the request is passed
     * on after prepare.
     */
    private var cacheRequested = false

    fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings?) {
        this.videoAdSettings = videoAdSettings
        videoAdController?.setVideoAdSettings(videoAdSettings)
    }

    fun setCompanionReceivedListener(listener: VmaxCompanionReceivedListener?) {
        companionReceivedListener = listener
        videoAdController?.setCompanionReceivedListener(listener)
    }

    fun setCacheMode(cacheMode: CacheMode?) {
        this.cacheMode = cacheMode
        // A null mode clears the stored value but is not forwarded to a live controller.
        if (cacheMode != null) videoAdController?.setCacheMode(cacheMode)
    }

    fun setMediaLoadTimeout(mediaLoadTimeout: Int?) {
        this.mediaLoadTimeout = mediaLoadTimeout
        videoAdController?.setMediaLoadTimeout(mediaLoadTimeout)
    }

    fun cacheMediaIfNotCached() {
        val controller = videoAdController
        // Example: called after prepare but before parsing finishes, it only sets the flag, and
        // onComplete later calls the controller's cache method once.
        if (controller == null) cacheRequested = true else controller.cacheMediaIfNotCached()
    }

    override fun prepare(context: Context?, adMarkup: String?) {
        val parser = VmaxVastParserController()
        // Replaces any earlier parser; the listener below uses this local parser, not the field.
        vmaxVastParserController = parser
        VmaxLogger.showDebugLog("VmaxInstreamVideoAdHelper :: prepare()")
        parser.setIVmaxAdParserListener(object : IVmaxVastHelperListener {
            override fun onComplete() {
                val controller: VmaxVideoAdController =
                    if (parser.adModelList.size > 1) VmaxInstreamAdPodController() else VmaxSingleInstreamAdController()
                videoAdController = controller
                // The helper listener is read at this moment and setVmaxAdAssetListener does not
                // forward, so it must be set before parsing completes for the controller to get
                // it.
                controller.setVmaxAdAssetListener(vmaxAdHelperListener)
                controller.setCompanionReceivedListener(companionReceivedListener)
                // Cache mode and timeout are set before prepare, so the controller has them while
                // preparing.
                cacheMode?.let { controller.setCacheMode(it) }
                controller.setMediaLoadTimeout(mediaLoadTimeout)
                // The same markup is passed on with the parser that now holds its results.
                controller.prepare(context, parser, adMarkup)
                // the controller takes settings once prepared (its ad's event tracker is made in prepare)
                videoAdSettings?.let { controller.setVideoAdSettings(it) }
                // The flag is cleared before the call, so one request is passed on once.
                if (cacheRequested) {
                    cacheRequested = false
                    controller.cacheMediaIfNotCached()
                }
            }

            override fun onFailure(vmaxError: VmaxError?) {
                VmaxLogger.showDebugLog("Video parsing failed")
                // No controller is made, so later show and playback calls do nothing.
                vmaxAdHelperListener?.onPrepareFailed(vmaxError)
            }
        })
        // The result arrives through the listener set above, which is why it is set before this
        // call.
        parser.parseXML(adMarkup)
    }

    override fun show(parentView: ViewGroup?, index: Int) {
        videoAdController?.show(parentView, index)
    }

    override fun close() {
        videoAdController?.close()
    }

    override fun pause() {
        videoAdController?.onPause()
    }

    override fun resume() {
        videoAdController?.onResume()
    }

    override fun handleAdClick() {
        videoAdController?.handleAdClick()
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        videoAdController?.onOrientationChanged(requestedOrientation)
    }

    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo =
        videoAdController?.populateAdditionalMeta(vmaxAdInfo) ?: vmaxAdInfo

    override fun setVmaxAdAssetListener(listener: VmaxAdHelperListener?) {
        vmaxAdHelperListener = listener
    }

    /**
     * There is no view of its own; show hands the parent view to the controller instead.
     */
    override fun getAdAssetView(): ViewGroup? = null
}
