package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * This class is used for specifying the user age attribute for the request.
 */
class UserAgeRequestAttribute : VmaxRequestAttribute() {
    /**
     * Optional attribute with key "age". The age is held as a String, not a number.
     */
    init {
        // we do not want user age request attribute to be required while creating VmaxRequest.
        setRequired(false)
        key = "age"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Same-class check first. Both null counts as equal.
        if (requestAttribute is UserAgeRequestAttribute) {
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
        // A non-empty String passes. Numeric content is not checked.
        if (value is String && !TextUtils.isEmpty(value as String?)) {
            return true
        }
        return false
    }
}
