package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * This attribute is responsible for setting zip codes
 */
class ZipCodeRequestAttribute : VmaxRequestAttribute() {
    /**
     * Optional attribute with key "zipCode", in mixed case. Zip codes are not needed to build a
     * VmaxRequest.
     */
    init {
        // we do not want zip code request attribute to be required while creating VmaxRequest.
        setRequired(false)
        key = "zipCode"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Only the same class can match. Two null values are treated as equal.
        if (requestAttribute is ZipCodeRequestAttribute) {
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
        // The value must be a non-empty String. Digits are not enforced.
        if (value is String && !TextUtils.isEmpty(value as String?)) {
            return true
        }
        return false
    }
}
