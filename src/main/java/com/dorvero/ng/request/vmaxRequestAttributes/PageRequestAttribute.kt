package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

import java.util.Arrays

/**
 * This class is used for specifying the page attribute for the request.
 */
class PageRequestAttribute : VmaxRequestAttribute() {
    /**
     * Optional attribute whose key is "pagecat". Leaving it unset does not block building a
     * VmaxRequest.
     */
    init {
        // we do not want page request attribute to be required while creating VmaxRequest.
        setRequired(false)
        key = "pagecat"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Two unset values count as equal before any array comparison is made.
        if (requestAttribute is PageRequestAttribute) {
            if (value == null && requestAttribute.value == null) {
                return true
            } else if (Arrays.equals(requestAttribute.value as Array<String>?, value as Array<String>?)) {
                return true
            }
        }
        return false
    }

    /**
     * This method is used to validate the attribute.
     */
    override fun validate(): Boolean {
        // Any String array passes, including an empty one.
        return (value as? Array<*>)?.isArrayOf<String>() == true
    }
}
