package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

@Suppress("UNCHECKED_CAST")
class ConnectionTypeRequestAttribute : VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "connectiontype"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute !is ConnectionTypeRequestAttribute) {
            return false
        }
        // Two null values match; otherwise both values are compared for equality.
        return if (value == null && requestAttribute.value == null) {
            true
        } else requestAttribute.value == value
    }

    override fun validate(): Boolean {
        // Only a non-empty String validates, even though compare accepts any type. The value is
        // copied to a local so the is-check and the emptiness test read the same object.
        val currentValue = value
        return if (currentValue is String) !TextUtils.isEmpty(currentValue as String) else false
    }
}
