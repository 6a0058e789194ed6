/*
 * Works as a fluent builder: each setter stores its value and returns the same builder, so calls
 * can be chained in any order. Without setters, build uses recurrence REPEAT, a minimum break of 0
 * and a maximum break of -1. These values are passed on as they are, and min is not checked
 * against max. build copies the regular ad spaces into a new list. Bumper ad spaces are added to
 * the request one by one. Empty lists are accepted, so build never returns null.
 */
package com.dorvero.ng.request.vmaxRequestBuilder

import com.dorvero.ng.core.VmaxAdSpace
import com.dorvero.ng.enums.AdsRecurrence
import com.dorvero.ng.request.VmaxAdsInsertionRequest

/** Builds an ad insertion request: bumper and regular ad spaces, recurrence and break bounds. */
class VmaxAdsInsertionRequestBuilder {
    private val adSpaces = ArrayList<VmaxAdSpace>()
    private val bumperAdSpaces = ArrayList<VmaxAdSpace>()
    private var adsRecurrence: AdsRecurrence = AdsRecurrence.REPEAT
    private var minBreakDuration = 0
    private var maxBreakDuration = -1

    fun addAdSpace(adSpace: VmaxAdSpace): VmaxAdsInsertionRequestBuilder {
        adSpaces.add(adSpace)
        return this
    }

    fun addBumperAdSpace(adSpace: VmaxAdSpace): VmaxAdsInsertionRequestBuilder {
        bumperAdSpaces.add(adSpace)
        return this
    }

    fun setAdSpaceRecurrence(adsRecurrence: AdsRecurrence): VmaxAdsInsertionRequestBuilder {
        this.adsRecurrence = adsRecurrence
        return this
    }

    fun setMinBreakDuration(seconds: Int): VmaxAdsInsertionRequestBuilder {
        minBreakDuration = seconds
        return this
    }

    fun setMaxBreakDuration(seconds: Int): VmaxAdsInsertionRequestBuilder {
        maxBreakDuration = seconds
        return this
    }

    fun build(): VmaxAdsInsertionRequest {
        val request = VmaxAdsInsertionRequest()
        // Copying keeps later addAdSpace calls on this builder from changing a request that was
        // already built.
        request.vmaxAdSpaceList = ArrayList(adSpaces)
        bumperAdSpaces.forEach { request.addBumperAdSpace(it) }
        request.setAdsRecurrence(adsRecurrence)
        request.setMinBreakDuration(minBreakDuration)
        request.setMaxBreakDuration(maxBreakDuration)
        return request
    }
}
