/*
 * Holds the optional "instl" request attribute, whose value must be a Boolean. validate checks
 * only the type. compare matches another InterstitialExperienceRequestAttribute when both values
 * are null or equal Booleans.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class InterstitialExperienceRequestAttribute : VmaxRequestAttribute() {
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is InterstitialExperienceRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) {
                return true
            } else if (requestAttribute.value as Boolean? == this.value as Boolean?) {
                return true
            }
        }
        return false
    }

    override fun validate(): Boolean {
        // Only a real Boolean passes: the string "true" fails here, unlike in
        // LimitAdTrackingRequestAttribute, which also accepts the strings.
        return this.value is Boolean
    }

    init {
        this.isRequired = false
        this.key = "instl"
    }

}
