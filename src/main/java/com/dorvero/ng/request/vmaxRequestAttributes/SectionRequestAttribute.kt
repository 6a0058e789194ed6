package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

import java.util.Arrays

/**
 * This class is used for specifying the section attribute for the request.
 */
class SectionRequestAttribute : VmaxRequestAttribute() {
    /**
     * Optional attribute with key "sectioncat". It is not needed to create a VmaxRequest.
     */
    init {
        // we do not want section request attribute to be required while creating VmaxRequest.
        setRequired(false)
        key = "sectioncat"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Only two SectionRequestAttribute instances are compared. Both unset counts as a match.
        if (requestAttribute is SectionRequestAttribute) {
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
        // Only a string array value passes validation.
        return (value as? Array<*>)?.isArrayOf<String>() == true
    }
}
