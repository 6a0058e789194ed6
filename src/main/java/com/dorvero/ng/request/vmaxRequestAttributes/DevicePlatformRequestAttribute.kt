package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

@Suppress("UNCHECKED_CAST")
class DevicePlatformRequestAttribute : VmaxRequestAttribute() {
    init {
        setRequired(false)
        key = "platform"
    }

    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute !is DevicePlatformRequestAttribute) {
            return false
        }
        return if (value == null && requestAttribute.value == null ) {
            // The casts expect Int or null on both sides, so 3 against 3 is true and 3 against
            // null is false.
            true
        } else  requestAttribute.value as Int? == value as Int?
    }

    override fun validate(): Boolean {
        val currentValue = value
        // Zero is rejected along with null and non-Int values, so a stored 0 fails. Any other Int,
        // negative included, passes.
        return if (currentValue is Int) currentValue as Int != 0 else false
    }
}
