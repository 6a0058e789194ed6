/*
 * Holds the optional "devicetype" request attribute, whose value must be an Int. validate only
 * checks the type. compare matches another DeviceTypeRequestAttribute when both values are null or
 * equal as Int.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class DeviceTypeRequestAttribute : VmaxRequestAttribute() {
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is DeviceTypeRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) {
                return true
            } else if (requestAttribute.value as Int? == this.value as Int?) {
                return true
            }
        }
        return false
    }

    override fun validate(): Boolean {
        return this.value is Int
    }

    init {
        this.isRequired = false
        this.key = "devicetype"
    }
}
