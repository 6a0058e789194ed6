/*
 * Collects, from every seat bid of a response, the first bid for each tag id the ad spaces asked
 * for, and hands the resulting spots to the listener. set must be called before getAdspots; with
 * no spaces set, every bid is dropped.
 */
package com.dorvero.ng.internal

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.kotlin.io.swagger.client.models.Response
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger

/** Turns an ad query response into one ad spot per bid whose tag was asked for. */
class VmaxAdspotFactory(private val listener: VmaxAdSpot.VmaxAdspotListener) {
    private var attributeMap: Map<String, List<VmaxRequestAttribute>> = emptyMap()
    private var adSpaceList: List<VmaxAdSpace> = emptyList()

    fun set(attributeMap: Map<String, List<VmaxRequestAttribute>>, adSpaceList: List<VmaxAdSpace>) {
        this.attributeMap = attributeMap
        this.adSpaceList = adSpaceList
    }

    fun getAdspots(response: Response?) {
        val spots = ArrayList<VmaxAdSpot>()
        val requestedTags = adSpaceList.map { it.tagId }.toSet()
        response?.seatbid?.forEach { seatbid ->
            seatbid.bid?.forEach { bid ->
                if (bid.impid in requestedTags && spots.none { it.tagId == bid.impid }) {
                    spots.add(VmaxAdSpot(bid.impid, bid))
                }
            }
        }
        VmaxLogger.showDebugLog("Ad spots received : ${spots.size} of ${requestedTags.size} tags")
        // Called even when the response is null or matches nothing, then with an empty list.
        listener.onAdSpotsReceived(spots)
    }
}
