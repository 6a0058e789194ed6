/*
 * Caches received bid responses per tag id in first-in-first-out lists and uses them to tell the
 * request builder whether a tag still needs a network request. onResponseReceived appends a
 * response with the attributes it was requested with. onResponseConsumed drops the oldest entry.
 * isRequestAllowed compares that oldest entry's attributes with those of a new request, and failed
 * requests leave the cache unchanged.
 */
package com.dorvero.ng.request.advisor

import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import com.dorvero.ng.utilities.VmaxLogger

class CacheRequestAdvisor : VmaxAdRequestAdvisor {

    /**
     * Maps each tag id to its cached responses, oldest first. A key is removed rather than left
     * with an empty list, so any list in the map holds at least one entry.
     */
    private var cachedAdspaceMap : MutableMap<String, ArrayList<CachedRequestResponse>>? = HashMap()

    override fun isRequestAllowed(tagId: String, adRequestAttributes: List<VmaxRequestAttribute>) : Boolean {
        try {
            this.cachedAdspaceMap?.apply {
                if (this.containsKey(tagId)) {
                    VmaxLogger.showDebugLog("Tag id $tagId is cached, checking attributes now")
                    // Only the oldest entry is compared, which is the one onResponseConsumed
                    // removes next; index 0 exists because lists in the map are never empty.
                    val exisingRequestAttributes = this[tagId]!![0].requestAttributes
                    exisingRequestAttributes.forEach { cachedAttribute ->
                        if(cachedAttribute.shouldBeUnique()) {
                            VmaxLogger.showDebugLog("Comparing attributes for ${cachedAttribute.key}")
                            adRequestAttributes.forEach {
                                if (it.key.equals(cachedAttribute.key, false)) {
                                    if (!it.compare(cachedAttribute)) {
                                        VmaxLogger.showErrorLog("Request attribute value different for ${it.key}")
                                        return true
                                    }
                                }
                            }
                        }
                    }
                    VmaxLogger.showDebugLog("All attributes are matching. Hence removing adSpace from ad request")
                    // Every unique attribute matched, so the cached response serves this tag and
                    // it is left out of the request.
                    return false
                } else {
                    return true
                }
            } ?: return true
        }catch (e: Exception) {
            e.printStackTrace()
            VmaxLogger.showErrorLog("Error in while comparing request attributes for CacheRequestAdvisor")
        }
        // Reached only after an exception, so any failure while comparing ends up allowing the
        // request.
        return true
    }

    override fun onRequestFailed(tagId: String, reqAttributes: List<VmaxRequestAttribute>) {}

    override fun onResponseConsumed(tagId: String) {
        VmaxLogger.showDebugLog("CacheRequestAdvisor : response consumed for tagId - $tagId")
        // Unknown tag ids are ignored, and the last remaining response removes the whole key so no
        // empty list stays behind.
        if (this.cachedAdspaceMap!!.containsKey(tagId)) {
            if (this.cachedAdspaceMap!![tagId]!!.size > 1) {
                this.cachedAdspaceMap!![tagId]!!.removeAt(0)
            } else {
                this.cachedAdspaceMap!!.remove(tagId)
            }
        }
    }

    override fun onResponseReceived(tagId: String, reqAttributes: List<VmaxRequestAttribute>, response: ResponseBid) {
        VmaxLogger.showDebugLog("CacheRequestAdvisor : response cached for tagId - $tagId")
        // Appends in place to the existing list or starts a new one, so responses queue in arrival
        // order.
        val responseList : ArrayList<CachedRequestResponse> =
                if(this.cachedAdspaceMap!!.containsKey(tagId)) {
                    this.cachedAdspaceMap!![tagId]!!
                } else {
                    ArrayList()
                }
        responseList.add(CachedRequestResponse(response, reqAttributes))
        this.cachedAdspaceMap!![tagId] = responseList
    }

    data class CachedRequestResponse(val response: ResponseBid, val requestAttributes: List<VmaxRequestAttribute>)

}
