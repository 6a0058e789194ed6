/*
 * Pairs a tag id and bid response with the ad object chosen for them. setVmaxAdMeta runs first: it
 * builds the ad for the format through VmaxAdFactory and keeps the ad info only when an ad was
 * built. processVmaxAd then attaches the listeners and prepares the ad, or reports error 1000 when
 * no ad exists.
 */
package com.dorvero.ng.internal

import android.content.Context
import android.text.TextUtils
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxEndCard
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.VmaxLogger

/**
 * Adspot is the actual structure which contains experience(VmaxAd) and the VmaxAd object corresponding to the specific VmaxAd received from bid response
 */
class VmaxAdSpot(val tagId: String, val responseBid: ResponseBid) {
    /**
     * Stays null until setVmaxAdMeta finds a registered class for the format.
     */
    var experience: VmaxAd? = null
    var vmaxAdInfo: VmaxAdInfo? = null

    interface VmaxAdspotListener {
        fun onAdSpotsReceived(vmaxAdSpots: List<VmaxAdSpot>)
        fun onFailure(vmaxError: VmaxError)
    }

    fun processVmaxAd(context: Context, vmaxAdListener: VmaxAd.VmaxAdListener, mediaAdEventListener: VmaxMediaAdEventListener?, endCardListener: VmaxEndCard.VmaxEndCardListener?, mediaLoadTimeout: Int?) {
        if (experience == null) { // If signature not registered/found, report a load failure
            vmaxAdListener.onLoadFailure(null, VmaxCoreError(1000, "VmaxAd Signature not found"))
            return
        }
        // The listeners and the timeout are set before prepare, so they are already in place when
        // preparation runs.
        if (experience is VmaxVideoAd) {
            (experience as VmaxVideoAd).setMediaAdEventListener(mediaAdEventListener)
            (experience as VmaxVideoAd).setMediaLoadTimeout(mediaLoadTimeout)
        }
        if (experience is VmaxEndCard) {
            (experience as VmaxEndCard).setEndCardListener(endCardListener)
        }
        // vmaxAdInfo is set whenever setVmaxAdMeta assigns a non-null experience, so the assertion
        // holds on that path.
        experience?.prepare(context, vmaxAdInfo!!, vmaxAdListener)
    }

    fun setVmaxAdMeta(format: String, vmaxAdInfo: VmaxAdInfo) {
        VmaxLogger.showDebugLog("format : $format")
        // An empty format leaves the earlier experience and info unchanged. A non-empty format
        // with no match sets experience to null but keeps the old info.
        if (!TextUtils.isEmpty(format)) {
            experience = VmaxAdFactory.getVmaxAd(format)
            if (experience != null) this.vmaxAdInfo = vmaxAdInfo
        }

    }

}
