package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * This class is used for specifying the user agent attribute for the request.
 */
class UserAgentRequestAttribute : VmaxRequestAttribute() {
    /**
     * Optional attribute with key "ua". It is not needed to build a VmaxRequest.
     */
    init {
        // we do not want user agent request attribute to be required while creating VmaxRequest.
        setRequired(false)
        key = "ua"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Both unset user agents count as equal. A different attribute type is never equal.
        if (requestAttribute is UserAgentRequestAttribute) {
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
        // Only a non-null, non-empty String is accepted.
        if (value is String && !TextUtils.isEmpty(value as String?)) {
            return true
        }
        return false
    }
}
