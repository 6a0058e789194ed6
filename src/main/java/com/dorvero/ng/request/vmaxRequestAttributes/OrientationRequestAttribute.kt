package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * This attribute is responsible for setting screen orientation to publisher.
 */
class OrientationRequestAttribute : VmaxRequestAttribute() {
    /**
     * Optional attribute, so a VmaxRequest can be built without it. The key is fixed per attribute
     * class.
     */
    init {
        // we do not want orientation attribute to be required to create VmaxRequest
        setRequired(false)
        key = "orientation"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Only another OrientationRequestAttribute can match. Any other attribute type falls
        // through to false.
        if (requestAttribute is OrientationRequestAttribute) {
            if (value == null && requestAttribute.value == null) {
                return true
            } else if (requestAttribute.value == value) {
                return true
            }
        }
        return false
    }

    /**
     * This method is used to validate the attribute.
     * @return true if the value is a non-empty string.
     */
    override fun validate(): Boolean {
        // Accepts only a String that is neither null nor empty. Any other type fails.
        if (value is String && !TextUtils.isEmpty(value as String?)) {
            return true
        }
        return false
    }
}
