/*
 * Collects insertion settings (bumper ad spaces, recurrence, minimum and maximum break durations)
 * on a request object. It then loads an ads-insertion processor by class name at run time and
 * passes it a model built from the player view, the player, the ad container and those settings.
 * The setters and addBumperAdSpace must be called before processAdsInsertionRequest, because the
 * model reads the fields only at that call. The listener gets onSuccess with a handler that wraps
 * the processor, and this happens before process runs. If anything in that path throws, the
 * listener gets onError with code 1021.
 */
package com.dorvero.ng.request

import android.view.ViewGroup
import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.enums.AdsRecurrence
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.interfaces.IVmaxAdsInsertionProcessor
import com.dorvero.ng.interfaces.VmaxAdsInsertionListener
import com.dorvero.ng.interfaces.VmaxAdsInsertionProcessListener
import com.dorvero.ng.internal.VmaxAdsInsertionHandler
import com.dorvero.ng.model.VmaxAdsInsertionModel

class VmaxAdsInsertionRequest : VmaxRequest() {

    companion object {
        const val CLASS_NAME = "com.dorvero.adsinsertionhelper.VmaxAdsInsertionProcessor"
    }

    private var adsInsertionProcessListener: VmaxAdsInsertionProcessListener? = null
    private var vmaxAdsInsertionHandler: VmaxAdsInsertionHandler? = null
    /**
     * Stays null until a bumper is added or a request is processed. Processing replaces null with
     * an empty list, so the model never receives null here.
     */
    private var bumperAdSpaceList: ArrayList<VmaxAdSpace>? = null
    /**
     * REPEAT, 0 and -1 are the values the model gets unless the setters below are called first.
     * They are passed on unchanged, with no range check.
     */
    private var adsRecurrence: AdsRecurrence = AdsRecurrence.REPEAT
    private var minBreakDuration: Int = 0
    private var maxBreakDuration: Int = -1

    /**
     * Creates the list lazily on the first add. Duplicates are not checked, so adding the same
     * space twice lists it twice.
     */
    fun addBumperAdSpace(bumperAdSpace: VmaxAdSpace) {
        if (bumperAdSpaceList == null) {
            bumperAdSpaceList = ArrayList()
        }

        bumperAdSpaceList!!.add(bumperAdSpace)
    }

    fun processAdsInsertionRequest(exoPlayerView: ViewGroup,
                                           exoPlayer: Any,
                                           adContainer: ViewGroup,
                                           allowedAdCount: Int,
                                           adsInsertionProcessListener: VmaxAdsInsertionProcessListener?,
                                           vmaxAdsInsertionListener: VmaxAdsInsertionListener?) {
        this.adsInsertionProcessListener = adsInsertionProcessListener
        // One catch covers the whole block. A missing class, a loaded class that is not an
        // IVmaxAdsInsertionProcessor, or an exception from process itself is reported as the same
        // "module not present" error.
        try {
            //Load the ads insertion processor from the optional module by reflection
            val vmaxAdsInsertionProcessor =
                Class.forName(VmaxAdsInsertionRequest.CLASS_NAME).newInstance() as IVmaxAdsInsertionProcessor
            val handler = VmaxAdsInsertionHandler(vmaxAdsInsertionProcessor)
            vmaxAdsInsertionHandler = handler
            // onSuccess fires before the model is built. If process later throws, the same
            // listener gets onError after it has already had onSuccess.
            adsInsertionProcessListener?.onSuccess(handler)

            if(bumperAdSpaceList == null) {
                bumperAdSpaceList = ArrayList()
            }

            // A null inherited ad space list becomes an empty one, so the model always has a list.
            val adSpaceList: List<VmaxAdSpace> = vmaxAdSpaceList ?: ArrayList()
            val adsInsertionModel =
                VmaxAdsInsertionModel(
                    exoPlayerView,
                    exoPlayer,
                    adContainer,
                    // No custom layout comes with the request (allowedAdCount is no layout id): -1
                    // gives the default ad layout.
                    -1,
                    bumperAdSpaceList as List<VmaxAdSpace>,
                    adSpaceList,
                    adsRecurrence,
                    minBreakDuration,
                    maxBreakDuration,
                    vmaxAdsInsertionListener
                )
            // The processor receives the model only after the handler has already gone to the
            // caller.
            vmaxAdsInsertionProcessor.process(adsInsertionModel)
        } catch (e: Exception) {
            e.printStackTrace()
            val error = VmaxCoreError(1021, "VmaxAdsInsertion module not present")
            adsInsertionProcessListener?.onError(error)
        }
    }

    fun setAdsRecurrence(adsRecurrence: AdsRecurrence) {
        this.adsRecurrence = adsRecurrence
    }

    fun setMinBreakDuration(minBreakDuration: Int) {
        this.minBreakDuration = minBreakDuration
    }

    fun setMaxBreakDuration(maxBreakDuration: Int) {
        this.maxBreakDuration = maxBreakDuration
    }
}
