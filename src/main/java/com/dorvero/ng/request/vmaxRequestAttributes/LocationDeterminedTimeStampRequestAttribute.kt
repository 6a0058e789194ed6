/*
 * Holds the optional "timestamp" request attribute, whose value must be a Double. validate checks
 * only the type. compare matches another LocationDeterminedTimeStampRequestAttribute when both
 * values are null or equal Doubles.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class LocationDeterminedTimeStampRequestAttribute : VmaxRequestAttribute() {
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is LocationDeterminedTimeStampRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) {
                return true
            } else if (requestAttribute.value as Double? == this.value as Double?) {
                return true
            }
        }
        return false
    }

    override fun validate(): Boolean {
        // A Long timestamp fails this check. The value has to be boxed as a Double, for example
        // 1.0 rather than 1L.
        return this.value is Double
    }

    init {
        this.isRequired = false
        this.key = "timestamp"
    }
}
