package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

/**
 * This class is used for specifying the tagid attribute for the request.
 */
class TagIdRequestAttribute : VmaxRequestAttribute() {
    /**
     * This is the only attribute here marked required. A VmaxRequest is expected to carry a tag
     * id.
     */
    init {
        // the request attribute is required while creating VmaxRequest.
        setRequired(true)
        key = "tagid"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Two unset tag ids are treated as equal. Other attribute types never match.
        if (requestAttribute is TagIdRequestAttribute) {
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
        // The tag id must be a non-empty String to pass.
        if (value is String && !TextUtils.isEmpty(value as String?)) {
            return true
        }
        return false
    }
}
