package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * This class is used for specifying the utcoffset attribute for the request.
 */
class UtcOffsetRequestAttribute : VmaxRequestAttribute() {
    /**
     * Optional attribute with key "utcoffset". The offset is held as a String.
     */
    init {
        // we do not want utcOffset request attribute to be required while creating VmaxRequest.
        setRequired(false)
        key = "utcoffset"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Both unset offsets are equal. Other attribute types never match.
        if (requestAttribute is UtcOffsetRequestAttribute) {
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
        // Any non-empty String passes. The offset format is not checked.
        if (value is String && !TextUtils.isEmpty(value as String?)) {
            return true
        }
        return false
    }
}
