package com.dorvero.ng.request

import com.dorvero.ng.error.VmaxError
import com.dorvero.ng.internal.VmaxAdSpot
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/** Outcome of one ad query: the ad spots received with the attributes sent per tag, or an error. */
interface VmaxRequestListener {
    fun onProcessSuccess(vmaxAdSpots: List<VmaxAdSpot>, adSpaceAttributes: Map<String, List<VmaxRequestAttribute>>)

    fun onProcessFailure(vmaxError: VmaxError?)
}
