package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * Optional attribute sent under the "customData" key; its value is a map of custom key/value data.
 */
class CustomDataRequestAttribute : VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "customData"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute !is CustomDataRequestAttribute) {
            return false
        }
        return value == requestAttribute.value
    }

    /**
     * Always passes: null and empty maps are accepted.
     */
    override fun validate(): Boolean {
        return true
    }
}
