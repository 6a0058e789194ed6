/*
 * Adapts a VAST outstream video ad to the VmaxAdHelper interface. prepare stores the context and
 * parses the VAST markup. On success, it builds an outstream controller, gives it the listener and
 * settings held here, and asks it to prepare. A parse failure is reported to the listener as a
 * prepare failure. Calls such as show, pause, resume, close and orientation changes are forwarded
 * to the controller and do nothing until it exists.
 */
package com.dorvero.ng.videohelper.videoAdHelper.internal

import android.content.Context
import android.view.ViewGroup
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.vasthelper.VmaxVastParserController
import com.dorvero.ng.vasthelper.interfaces.IVmaxVastHelperListener
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxOutStreamVideoAdController
import com.dorvero.ng.videohelper.videoAdHelper.controller.VmaxVideoAdController

class VmaxOutstreamVideoHelper: VmaxAdHelper {
    private var vmaxAdHelperListener: VmaxAdHelperListener? = null
    private var vmaxVastParserController: VmaxVastParserController? = null
    /**
     * Stays null until parsing completes with an ad model list, so the safe-call forwarders below
     * are no-ops before then.
     */
    private var videoAdController: VmaxVideoAdController? = null
    private var context: Context? = null
    private var videoAdSettings: VmaxVideoAdSettings? = null

    /**
     * Read only when parsing completes, so it must be set by then to reach the controller.
     */
    fun setVideoAdSettings(videoAdSettings: VmaxVideoAdSettings){
        this.videoAdSettings = videoAdSettings

    }

    override fun close() {
        videoAdController?.close()
    }

    override fun getAdAssetView(): ViewGroup? {
        return null
    }

    override fun handleAdClick() {
    }

    override fun onOrientationChanged(requestedOrientation: VmaxAd.RequestedOrientation) {
        videoAdController?.onOrientationChanged(requestedOrientation)
    }

    override fun pause() {
        videoAdController?.onPause()
    }

    /**
     * Needs a finished parse that created the controller; called earlier, the non-null assertion
     * throws.
     */
    override fun populateAdditionalMeta(vmaxAdInfo: VmaxAdInfo): VmaxAdInfo {
        return videoAdController!!.populateAdditionalMeta(vmaxAdInfo)
    }

    override fun prepare(context: Context?, vastMarkup: String?) {
        this.context = context
        // A fresh parser is made on each prepare call, so its callbacks belong to this markup.
        vmaxVastParserController = VmaxVastParserController()
        VmaxLogger.showDebugLog("VmaxOutstreamVideoHelper :: prepare()")
        vmaxVastParserController!!.setIVmaxAdParserListener(object : IVmaxVastHelperListener {
                    override fun onComplete() {
                        VmaxLogger.showDebugLog("VmaxOutstreamVideoHelper onParseComplete() ")
                        // The controller is created only when the parser produced an ad model
                        // list.
                        if (vmaxVastParserController!!.adModelList != null) {
                            videoAdController =
                                VmaxOutStreamVideoAdController()
                        }
                        // Listener and settings are taken as they stand when parsing completes.
                        videoAdController!!.setVmaxAdAssetListener(vmaxAdHelperListener)
                        videoAdController!!.setVideoAdSettings(videoAdSettings)
                        videoAdController!!.prepare(
                            context,
                            vmaxVastParserController,
                            vastMarkup
                        )
                    }

                    override fun onFailure(vmaxError: VmaxError?) {
                        VmaxLogger.showDebugLog("Video parsing failed")
                        // Preparation ends here on a parse failure, and no controller is created.
                        vmaxAdHelperListener?.onPrepareFailed(vmaxError)
                    }
                })
        // Parsing starts only after the listener is registered, so no completion or failure
        // callback is missed.
        vmaxVastParserController!!.parseXML(vastMarkup)
    }

    override fun resume() {
        videoAdController?.onResume()
    }

    override fun setVmaxAdAssetListener(vmaxAdAssetListener: VmaxAdHelperListener?) {
        // Used by both parse callbacks, so it should be set before prepare.
        this.vmaxAdHelperListener = vmaxAdAssetListener
    }

    override fun show(parentView: ViewGroup?, index: Int) {
        videoAdController?.show(parentView,index)
    }

    /**
     * Any exception from the cast or the tracker call is caught and dropped, so a null or
     * differently typed controller makes this a no-op.
     */
    fun fireClickTracker() {
        try {
            (videoAdController as VmaxOutStreamVideoAdController).fireClickTracker()
        } catch (e: Exception) {
        }
    }

    fun startVideoIfNotStarted() {
        VmaxLogger.showDebugLog("VmaxOutstreamVideoAdHelper :: startVideoIfNotStarted #######");
        videoAdController?.startVideoIfNotStarted()
    }
}
