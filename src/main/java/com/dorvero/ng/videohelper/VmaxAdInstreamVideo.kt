/*
 * Wraps an instream video ad around a helper object. prepare() fills the placeholder macros in the
 * ad markup, gets an instream helper from the factory, registers this object as the helper's asset
 * and companion listener, and passes the markup to the helper. The helper reports back through the
 * on* callbacks, which are forwarded to the ad listener and, for several of them, to the shared
 * companion handler. render() works only after prepare(), and it reads the listeners and
 * obstruction views that are set at that moment. The signature list lives in the companion object,
 * so all instances share it.
 */
package com.dorvero.ng.videohelper

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.dorvero.ng.core.VmaxAdBreakConfiguration
import com.dorvero.ng.core.VmaxManager
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.interfaces.VmaxAd
import com.dorvero.ng.interfaces.VmaxAdBreak
import com.dorvero.ng.interfaces.VmaxAdHelper
import com.dorvero.ng.interfaces.VmaxAdHelperListener
import com.dorvero.ng.interfaces.VmaxEndCard
import com.dorvero.ng.interfaces.VmaxMediaAdEventListener
import com.dorvero.ng.interfaces.VmaxVideoAd
import com.dorvero.ng.internal.VmaxAdHelperFactory
import com.dorvero.ng.internal.VmaxEventTracker
import com.dorvero.ng.model.VmaxAdInfo
import com.dorvero.ng.utilities.Utility
import com.dorvero.ng.utilities.VmaxLogger
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionHandler
import com.dorvero.ng.videohelper.videoAdHelper.companions.VmaxCompanionReceivedListener
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxInstreamVideoAdHelper
import com.dorvero.ng.videohelper.videoAdHelper.internal.VmaxVideoAdSettings

class VmaxAdInstreamVideo : VmaxAd, VmaxAdHelperListener, VmaxVideoAd, VmaxCompanionReceivedListener, VmaxAdBreak,
    VmaxEndCard {

    /**
     * Set by prepare() and passed to the companion handler when companions arrive. It is also part
     * of hashCode().
     */
    private var context: Context? = null
    private var vmaxAdInfo: VmaxAdInfo? = null
    private var vmaxAdListener: VmaxAd.VmaxAdListener? = null
    /**
     * Holds the markup after macro substitution, so getAdMarkup() returns the substituted text
     * after prepare() and null before it.
     */
    private var adMarkup: String? = null
    /**
     * Created lazily on the first addFriendlyObstructions() call. Later calls append to it, and
     * repeated views are kept as duplicates.
     */
    private var developerObstructionViewList: ArrayList<View>? = null

    private var vmaxVideoAdHelper: VmaxAdHelper? = null
    /**
     * Read only inside prepare(), so a timeout set after prepare() does not reach the helper
     * already created.
     */
    private var mediaLoadTimeout: Int? = null

    // EventListeners
    private var mediaAdEventListener: VmaxMediaAdEventListener? = null
    private var endCardListener: VmaxEndCard.VmaxEndCardListener? = null
    private var adBreakEventListener: VmaxAdBreak.VmaxAdBreakEventListener? = null
    /**
     * Stored by setVmaxBreakConfiguration() and included in hashCode().
     */
    private var adBreakConfiguration: VmaxAdBreakConfiguration? = null


    companion object {
        // add default signatures
        private val signatureList = arrayListOf("iab.instreamvideo", "iab.instreamvideowrapper")

        @JvmStatic
        fun addCustomSignature(customSignature: String) {
            // An exact, case-sensitive match blocks a second copy of a signature.
            if (!signatureList.contains(customSignature)) {
                signatureList.add(customSignature)
            }
        }

        @JvmStatic
        fun getSignatures(): Array<String> {
            // Returns a new array, so changes made by callers do not reach the shared list.
            return signatureList.toTypedArray()
        }
    }

    // create new instream video settings
    private fun applyVideoAdSetting(): VmaxVideoAdSettings {
        // Captures the listeners and views as they are when render() calls this method.
        return VmaxVideoAdSettings.Builder()
            .setmediaEventListener(mediaAdEventListener)
            .setEndCardListener(endCardListener)
            .setObstructionViewList(developerObstructionViewList)
            .build()
    }

    override fun addFriendlyObstructions(viewList: List<View>) {
        if (developerObstructionViewList == null) {
            developerObstructionViewList = ArrayList()
        }
        developerObstructionViewList!!.addAll(viewList)
    }

    /**
     * Needs prepare() to have run first, because the helper is cast to the instream type here.
     */
    override fun cacheMediaIfNotCached() {
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).cacheMediaIfNotCached()
    }

    override fun close() {
        vmaxVideoAdHelper?.close()
    }

    /**
     * Two instances are equal when they are of the same class and their hash codes match. For
     * example, two fresh unprepared instances have all fields null, so they compare equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj == null || VmaxAdInstreamVideo::class.java != obj.javaClass) {
            return false
        }
        val other = obj as VmaxAdInstreamVideo
        if (this.hashCode() != other.hashCode()) {
            return false
        }
        return true
    }

    override fun getAdMarkup(): String? {
        return adMarkup
    }

    override fun getVmaxEventTracker(): VmaxEventTracker? {
        return null
    }

    /**
     * Returns null until prepare() has stored the info and created the helper. After that, the
     * helper adds extra metadata to the stored info.
     */
    override fun getVmaxAdInfo(): VmaxAdInfo? {
        return if (vmaxAdInfo != null && vmaxVideoAdHelper != null) vmaxVideoAdHelper!!.populateAdditionalMeta(vmaxAdInfo!!)
        else null
    }

    /**
     * Returns the interface default, not the vmaxAdListener field stored by prepare().
     */
    override fun getVmaxAdListener(): VmaxAd.VmaxAdListener? {
        return super.getVmaxAdListener()
    }

    override fun handleAdClick() {
        vmaxVideoAdHelper?.handleAdClick()
    }

    /**
     * Uses the standard 31-multiplier chain starting from 17, and a null field adds 0. With every
     * field null the result is 17·31^8, wrapped to Int. The value changes after prepare() or any
     * listener setter, so a set or map keyed before those calls may not find this object later.
     */
    override fun hashCode(): Int {
        val result = 17
        val hashCurr = context?.hashCode() ?: 0
        val hashCompanion = vmaxAdListener?.hashCode() ?: 0
        val hashVast = adMarkup?.hashCode() ?: 0
        val hashAdHelper = vmaxVideoAdHelper?.hashCode() ?: 0
        val hashMediaAdHelper = mediaAdEventListener?.hashCode() ?: 0
        val hashEndCardListener = endCardListener?.hashCode() ?: 0
        val hashAdBreakListener = adBreakEventListener?.hashCode() ?: 0
        val hashAdBreakConfig = adBreakConfiguration?.hashCode() ?: 0
        var returnVal = 31 * result + hashCurr
        returnVal = 31 * returnVal + hashCompanion
        returnVal = 31 * returnVal + hashVast
        returnVal = 31 * returnVal + hashAdHelper
        returnVal = 31 * returnVal + hashMediaAdHelper
        returnVal = 31 * returnVal + hashEndCardListener
        returnVal = 31 * returnVal + hashAdBreakListener
        return 31 * returnVal + hashAdBreakConfig
    }

    override fun onClicked() {
        vmaxAdListener?.onClicked(this)
    }

    /**
     * The companion handler is told before the listener's onClose.
     */
    override fun onClosed() {
        VmaxCompanionHandler.getInstance()?.onMasterClosed(this)
        vmaxAdListener?.onClose(this)
    }

    override fun onCompanionReceived(arrayList: List<com.dorvero.ng.vasthelper.model.Companion?>?) {
        // A null or empty list is ignored, and the companion handler is not notified.
        if (arrayList != null && arrayList.size > 0) {
            VmaxLogger.showDebugLog("VmaxAdInstreamVideo :: onCompanionsReceived() companion list size - " + arrayList.size)
            VmaxCompanionHandler.getInstance()?.onMasterResponseReceived(context, this, arrayList)
        }
    }

    override fun onOrientationChanged(orientation: VmaxAd.RequestedOrientation) {
        vmaxVideoAdHelper?.onOrientationChanged(orientation)
    }

    override fun onPrepareFailed(failure: VmaxError?) {
        // Here the listener is called before the companion handler, which is the reverse of the
        // order in onClosed() and onRendered().
        vmaxAdListener?.onLoadFailure(this, failure)
        VmaxCompanionHandler.getInstance()?.onMasterFailure(this)
    }

    override fun onPrepared() {
        VmaxLogger.showDebugLog("VmaxAdInstreamVideo :: onSuccess()")
        vmaxAdListener?.onLoadSuccess(this)
    }

    override fun onRenderFailed(failure: VmaxError?) {
        vmaxAdListener?.onRenderFailure(this, failure)
    }

    override fun onRendered() {
        // The companion handler learns of the render before the listener's onRenderSuccess.
        VmaxCompanionHandler.getInstance()?.onMasterRendered(this)
        vmaxAdListener?.onRenderSuccess(this)
    }

    override fun pause() {
        (vmaxVideoAdHelper)?.pause()
    }

    /**
     * vmaxAdInfo.adMarkup must not be null, because the macro checks below dereference it with !!.
     */
    override fun prepare(context: Context?, vmaxAdInfo: VmaxAdInfo, vmaxAdListener: VmaxAd.VmaxAdListener?) {
        this.context = context
        this.vmaxAdInfo = vmaxAdInfo
        this.adMarkup = vmaxAdInfo.adMarkup
        this.vmaxAdListener = vmaxAdListener

        // A single generateCcb() value fills both cache-buster macros, so markup that contains
        // both gets the same value in each place.
        if (adMarkup!!.contains("[ccb]") || adMarkup!!.contains("[random.ccb]")) {
            val cacheBuster: String = Utility.generateCcb()
            adMarkup = adMarkup!!.replace("[ccb]", cacheBuster, false)
            adMarkup = adMarkup!!.replace("[random.ccb]", cacheBuster, false)
        }

        // If the manager or its advertising id is null, the macro is replaced with an empty
        // string.
        if (adMarkup!!.contains("[device.ifa]")) {
            adMarkup = adMarkup!!.replace(
                "[device.ifa]", VmaxManager.getInstance()?.getAdvertisingId() ?: "",
                false
            )
        }

        // If no OMID version is available, the macro is left in the markup unchanged.
        if (adMarkup!!.contains("[omid.partner.sdkversion]")) {
            val omidVersion = Utility.getOmidVersionIfPresent()
            if (!TextUtils.isEmpty(omidVersion)) {
                adMarkup = adMarkup!!.replace("[omid.partner.sdkversion]", omidVersion!!, false)
            }
        }

        // The casts below assume the INSTREAM_VIDEO type yields a VmaxInstreamVideoAdHelper.
        vmaxVideoAdHelper = VmaxAdHelperFactory.getAdHelper(VmaxAdHelper.VmaxAdHelperType.INSTREAM_VIDEO)

        // The companion handler is told of the request before the helper begins preparing.
        VmaxCompanionHandler.getInstance()?.onMasterRequested()

        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setCompanionReceivedListener(this)
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setCacheMode(vmaxAdInfo.cacheMode)
        (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setMediaLoadTimeout(mediaLoadTimeout)
        // Listeners, cache mode and timeout are all set before prepare(), so the helper has them
        // when it starts and its callbacks reach this object.
        vmaxVideoAdHelper?.setVmaxAdAssetListener(this)
        vmaxVideoAdHelper?.prepare(context, adMarkup)
    }

    override fun render(container: ViewGroup?, containerId: Int) {
        // Does nothing before prepare(). Each call rebuilds the settings from the current
        // listeners and obstruction views.
        if (vmaxVideoAdHelper != null) {
            (vmaxVideoAdHelper as VmaxInstreamVideoAdHelper).setVideoAdSettings(applyVideoAdSetting())
            vmaxVideoAdHelper!!.show(container, containerId)
        }
    }

    override fun resume() {
        vmaxVideoAdHelper?.resume()
    }

    override fun setEndCardListener(listener: VmaxEndCard.VmaxEndCardListener?) {
        endCardListener = listener
    }

    override fun setMediaAdEventListener(eventInstance: VmaxMediaAdEventListener?) {
        mediaAdEventListener = eventInstance
    }

    /**
     * Takes effect only if called before prepare().
     */
    override fun setMediaLoadTimeout(timeout: Int?) {
        mediaLoadTimeout = timeout
    }

    override fun setOutStreamVideoAdElementCustomLayout(elementId: Int) {
        // intentional blank implementation
    }

    /**
     * Stored and used only in hashCode().
     */
    override fun setVmaxAdBreakEventListener(eventListener: VmaxAdBreak.VmaxAdBreakEventListener) {
        this.adBreakEventListener = eventListener
    }

    override fun setVmaxAdInfo(vmaxAdInfo: VmaxAdInfo?) {
        // Delegates to the interface default and does not change the vmaxAdInfo field that
        // prepare() sets.
        super.setVmaxAdInfo(vmaxAdInfo)
    }

    override fun setVmaxAdListener(vmaxAdListener: VmaxAd.VmaxAdListener?) {
        // Delegates to the interface default and does not change the vmaxAdListener field that the
        // callbacks use.
        super.setVmaxAdListener(vmaxAdListener)
    }

    override fun setVmaxBreakConfiguration(configuration: VmaxAdBreakConfiguration) {
        // Stored and used only in hashCode().
        this.adBreakConfiguration = configuration
    }
}
