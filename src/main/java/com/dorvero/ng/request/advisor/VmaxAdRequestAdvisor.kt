package com.dorvero.ng.request.advisor

import com.dorvero.ng.kotlin.io.swagger.client.models.ResponseBid
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/** Decides whether an ad request for a tag may go out, and learns from its outcome. */
interface VmaxAdRequestAdvisor {
    fun isRequestAllowed(tagId: String, adRequestAttributes: List<VmaxRequestAttribute>): Boolean

    fun onRequestFailed(tagId: String, reqAttributes: List<VmaxRequestAttribute>)

    fun onResponseConsumed(tagId: String)

    fun onResponseReceived(tagId: String, reqAttributes: List<VmaxRequestAttribute>, response: ResponseBid)
}
