package com.dorvero.ng.request.advisor

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * The attributes of a request that got no fill, with the number of further no-fills allowed before
 * the request is dampened.
 */
class DampeningRequestAttribute(val reqAttributes: List<VmaxRequestAttribute>) {
    var maxNoFillCount: Long = DEFAULT_MAX_NO_FILL
    var isRequestAllowed: Boolean = true

    fun updateMaxNoFillCount() {
        if (maxNoFillCount > 0) maxNoFillCount--
        if (maxNoFillCount == 0L) isRequestAllowed = false
    }

    fun resetMaxNoFillCount() {
        maxNoFillCount = DEFAULT_MAX_NO_FILL
    }

    companion object {
        const val DEFAULT_MAX_NO_FILL = 3L
    }
}
