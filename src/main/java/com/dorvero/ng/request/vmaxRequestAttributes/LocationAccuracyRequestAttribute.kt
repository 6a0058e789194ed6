/*
 * Holds the optional "accuracy" request attribute, whose value must be an Int. validate checks
 * only the type. compare matches another LocationAccuracyRequestAttribute when both values are
 * null or equal Ints.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class LocationAccuracyRequestAttribute : VmaxRequestAttribute() {
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is LocationAccuracyRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) {
                return true
            } else if (requestAttribute.value as Int? == this.value as Int?) {
                return true
            }
        }
        return false
    }

    override fun validate(): Boolean {
        // Only an Int passes: 20.5, or a Long such as 20L, fails.
        return this.value is Int
    }

    init {
        this.isRequired = false
        this.key = "accuracy"
    }

}
