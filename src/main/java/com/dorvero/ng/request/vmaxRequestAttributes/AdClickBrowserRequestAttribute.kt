package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

@Suppress("UNCHECKED_CAST")
class AdClickBrowserRequestAttribute : VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "clickbrowser"
    }

    /**
     * Matches only another instance of this class. The casts expect both values to be Int or null,
     * so an Int compared with null gives false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute !is AdClickBrowserRequestAttribute) {
            return false
        }
        return if (value == null && requestAttribute.value == null ) {
            true
        } else  requestAttribute.value as Int? == value as Int?
    }

    override fun validate(): Boolean {
        // A null or non-Int value fails. Nothing is assigned in init, so the attribute stays
        // invalid until an Int is set.
        return value is Int
    }
}
