/*
 * addAdSpace keeps insertion order and drops an ad space already present, as contains judges by
 * equals. build logs and returns null when the list is empty. Otherwise the request gets its own
 * copy of the list, so the builder can be reused.
 */
package com.dorvero.ng.request.vmaxRequestBuilder

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.request.VmaxRequest
import com.dorvero.ng.utilities.VmaxLogger

/** Collects ad spaces into one ad request; build gives null when none was added. */
class VmaxAdspotRequestBuilder {
    private val adSpaces = ArrayList<VmaxAdSpace>()

    fun addAdSpace(adSpace: VmaxAdSpace): VmaxAdspotRequestBuilder {
        if (!adSpaces.contains(adSpace)) adSpaces.add(adSpace)
        return this
    }

    fun build(): VmaxRequest? {
        if (adSpaces.isEmpty()) {
            VmaxLogger.showErrorLog("No AdSpace added to the request builder")
            return null
        }
        val request = VmaxRequest()
        request.vmaxAdSpaceList = ArrayList(adSpaces)
        return request
    }
}
