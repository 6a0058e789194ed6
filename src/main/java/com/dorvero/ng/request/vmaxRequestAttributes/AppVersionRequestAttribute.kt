package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

@Suppress("UNCHECKED_CAST")
class AppVersionRequestAttribute : VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "ver"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute !is AppVersionRequestAttribute) {
            return false
        }
        // Both null counts as equal. Otherwise the String casts compare the texts, so "1.2"
        // against "1.2" is true and "1.2" against null is false.
        return if (value == null && requestAttribute.value == null) {
            true
        } else requestAttribute.value as String? == value as String?
    }

    override fun validate(): Boolean {
        // The value is read once into a local so that the check and the emptiness test see the
        // same object. Only a non-empty String validates.
        val currentValue = value
        return if (currentValue is String) !TextUtils.isEmpty(currentValue as String) else false
    }
}
