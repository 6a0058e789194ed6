/*
 * Holds the optional "lon" request attribute, whose value must be a Double. validate checks only
 * the type, not the range. compare matches another LongitudeRequestAttribute when both values are
 * null or equal.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class LongitudeRequestAttribute : VmaxRequestAttribute() {
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is LongitudeRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) {
                // Both values must be Double or null: an Int value makes this cast throw
                // ClassCastException instead of returning false.
                return true
            } else if (requestAttribute.value as Double? == this.value as Double?) {
                return true
            }
        }
        return false
    }

    override fun validate(): Boolean {
        return this.value is Double
    }

    init {
        this.isRequired = false
        this.key = "lon"
    }

}
