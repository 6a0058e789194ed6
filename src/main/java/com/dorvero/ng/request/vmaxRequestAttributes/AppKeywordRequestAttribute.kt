package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute
import java.util.Arrays

class AppKeywordRequestAttribute : VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "App_kwarray"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute !is AppKeywordRequestAttribute) {
            return false
        }
        return if (value == null && requestAttribute.value == null) {
            true
        } else Arrays.equals(requestAttribute.value as Array<String>?, value as Array<String>?)
    }

    override fun validate(): Boolean {
        // Accepts every value, null included, so this attribute never fails validation.
        return true
    }
}
