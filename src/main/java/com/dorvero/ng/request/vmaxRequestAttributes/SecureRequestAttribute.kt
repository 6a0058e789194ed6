package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * This class is used for creating secure request attribute.
 * This class describes for secure type request.
 */
class SecureRequestAttribute : VmaxRequestAttribute() {
    /**
     * Optional attribute with key "secure". A request can be built without it.
     */
    init {
        // the request attribute is not required while creating VmaxRequest hence required field is set false.
        setRequired(false)
        key = "secure"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Only the same attribute class can match. Two null values are equal.
        if (requestAttribute is SecureRequestAttribute) {
            if (value == null && requestAttribute.value == null) {
                return true
            } else if (requestAttribute.value as Boolean? == value as Boolean?) {
                return true
            }
        }
        return false
    }

    /**
     * This method is used to validate the attribute.
     */
    override fun validate(): Boolean {
        // Only a Boolean passes. Either true or false is valid.
        return value is Boolean
    }
}
