package com.dorvero.ng.request

import com.dorvero.ng.core.VmaxAdSpace

/** Sends the ad query for a list of ad spaces. */
interface VmaxRequestClient {
    fun processAdRequest(vmaxAdSpaceList: List<VmaxAdSpace>, vmaxRequestListener: VmaxRequestListener?)
}
