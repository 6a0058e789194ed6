package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * This class is used for specifying the region attribute for the request.
 */
class RegionRequestAttribute : VmaxRequestAttribute() {
    /**
     * Optional attribute with key "region". It is set once at construction.
     */
    init {
        // we do not want region request attribute to be required while creating VmaxRequest.
        setRequired(false)
        key = "region"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Matching needs the same attribute class. A different subclass with an equal value still
        // returns false.
        if (requestAttribute is RegionRequestAttribute) {
            if (value == null && requestAttribute.value == null) {
                return true
            } else if (requestAttribute.value as String? == value as String?) {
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
        // TextUtils.isEmpty treats both null and "" as empty, so either one fails validation.
        if (value is String && !TextUtils.isEmpty(value as String?)) {
            return true
        }
        return false
    }
}
