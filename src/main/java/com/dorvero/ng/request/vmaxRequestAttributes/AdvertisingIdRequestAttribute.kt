package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

@Suppress("UNCHECKED_CAST")
class AdvertisingIdRequestAttribute : VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "ifa"
        // Starts as an empty string, which validate rejects, so the attribute stays invalid until
        // a non-empty identifier is assigned.
        value = ""
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute !is AdvertisingIdRequestAttribute) {
            return false
        }
        return if (value == null && requestAttribute.value == null) {
            true
        } else requestAttribute.value as String? == value as String?
    }

    override fun validate(): Boolean {
        // Copying the property to a local keeps the type check and the emptiness test on one
        // value. A non-String or "" returns false.
        val currentValue = value
        return if (currentValue is String) !TextUtils.isEmpty(currentValue as String) else false
    }
}
