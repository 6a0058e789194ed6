/*
 * Holds the optional "lmt" request attribute, which defaults to the string "false". validate
 * accepts either a Boolean or the exact strings "true" and "false". compare matches the two values
 * by their string forms.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class LimitAdTrackingRequestAttribute : VmaxRequestAttribute() {
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is LimitAdTrackingRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) {
                return true
            } else if (requestAttribute.value?.toString() == this.value?.toString()) {
                return true
            }
        }
        return false
    }

    override fun validate(): Boolean {
        // The string match is case-sensitive: "TRUE" fails, while true, "true" and "false" pass.
        return this.value is Boolean || this.value == "true" || this.value == "false"
    }

    init {
        this.isRequired = false
        // Because of this default, validate passes even if no value is ever assigned.
        this.value = "false"
        this.key = "lmt"
    }

}
