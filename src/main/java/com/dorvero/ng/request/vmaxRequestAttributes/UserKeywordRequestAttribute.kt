package com.dorvero.ng.request.vmaxRequestAttributes

import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

import java.util.Arrays

/**
 * Optional keyword-array attribute with key "User_kwarray".
 */
class UserKeywordRequestAttribute : VmaxRequestAttribute() {
    init {
        // we do not want user keyword array request attribute to be required while creating VmaxRequest.
        setRequired(false)
        key = "User_kwarray"
    }

    /**
     * This method is used to compare to attribute of same type.
     * If both the value is same it returns true else it returns false.
     */
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        // Both unset counts as equal. Otherwise the arrays are compared by content and order.
        if (requestAttribute is UserKeywordRequestAttribute) {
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
     * @return true
     */
    override fun validate(): Boolean {
        // Validation always passes, whatever the value or its type, null included.
        return true
    }
}
