package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * This class is used for specifying the user id attribute for the request.
 */
class UserIdRequestAttribute : VmaxRequestAttribute() {
    /**
     * Optional attribute with key "id". It is not needed to build a VmaxRequest.
     */
    init {
        // we do not want userId request attribute to be required while creating VmaxRequest.
        setRequired(false)
        key = "id"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Only another UserIdRequestAttribute can match. Two null ids are equal.
        if (requestAttribute is UserIdRequestAttribute) {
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
        // An empty id fails, and so does a non-String value.
        if (value is String && !TextUtils.isEmpty(value as String?)) {
            return true
        }
        return false
    }
}
