package com.dorvero.ng.request

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.error.VmaxCoreError
import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.internal.VmaxAdSpot
import com.dorvero.ng.request.advisor.VmaxRequestAdvisorManager
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger

/**
 * One ad request for a list of ad spaces: sends the query, hands each ad space the ad spot
 * received for its tag (or a failure) and tells the request advisors the outcome.
 */
open class VmaxRequest : VmaxRequestListener {
    var vmaxAdSpaceList: List<VmaxAdSpace>? = null

    open fun processAdRequest() {
        val adSpaces = vmaxAdSpaceList
        if (adSpaces.isNullOrEmpty()) {
            VmaxLogger.showErrorLog("No AdSpace added to the request")
            return
        }
        for (adSpace in adSpaces) adSpace.resetAdSpaceOnAdResponse()
        VmaxSwaggerClient().processAdRequest(adSpaces, this)
    }

    override fun onProcessSuccess(
        vmaxAdSpots: List<VmaxAdSpot>,
        adSpaceAttributes: Map<String, List<VmaxRequestAttribute>>
    ) {
        val adSpaces = vmaxAdSpaceList ?: return
        val advisorManager = VmaxRequestAdvisorManager.getInstance()
        for (adSpace in adSpaces) {
            // Ad spaces an advisor held back were answered already and are not in the map.
            if (!adSpaceAttributes.containsKey(adSpace.tagId)) continue
            val spot = vmaxAdSpots.firstOrNull { it.tagId == adSpace.tagId }
            val attributes = adSpaceAttributes[adSpace.tagId] ?: emptyList()
            advisorManager?.getAdvisorList(adSpace)?.forEach { advisor ->
                if (spot != null) advisor.onResponseReceived(adSpace.tagId, attributes, spot.responseBid)
                else advisor.onRequestFailed(adSpace.tagId, attributes)
            }
            adSpace.vmaxAdspot = spot
            adSpace.processVmaxAdspot()
        }
    }

    override fun onProcessFailure(vmaxError: VmaxError?) {
        val adSpaces = vmaxAdSpaceList ?: return
        val error = vmaxError ?: VmaxCoreError(1005)
        for (adSpace in adSpaces) {
            VmaxRequestAdvisorManager.getInstance()?.getAdvisorList(adSpace)?.forEach {
                it.onRequestFailed(adSpace.tagId, adSpace.vmaxRequestAttributes)
            }
            adSpace.onLoadFailure(null, error)
        }
    }
}
