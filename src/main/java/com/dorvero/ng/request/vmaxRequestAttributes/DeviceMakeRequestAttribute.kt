package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

@Suppress("UNCHECKED_CAST")
class DeviceMakeRequestAttribute : VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "make"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute !is DeviceMakeRequestAttribute) {
            return false
        }
        // Both null gives true. Otherwise both values are cast to String or null and compared by
        // content, so two separate String objects with equal text still match.
        return if (value == null && requestAttribute.value == null) {
            true
        } else  requestAttribute.value as String? == value as String?
    }

    override fun validate(): Boolean {
        // Valid only for a non-empty String. The local copy means one read of the property serves
        // both the type check and the TextUtils call.
        val currentValue = value
        return if (currentValue is String) !TextUtils.isEmpty(currentValue as String) else false
    }
}
