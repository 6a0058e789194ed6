/*
 * Holds the optional "displayManager" request attribute, whose value is a String. validate accepts
 * only a non-empty String. compare matches another DisplayManagerRequestAttribute when both values
 * are null or equal strings.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class DisplayManagerRequestAttribute : VmaxRequestAttribute() {
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is DisplayManagerRequestAttribute) {
            if (this.value == null && requestAttribute.value == null) {
                return true
            } else if (requestAttribute.value as String? == this.value as String?) {
                return true
            }
        }
        return false
    }

    override fun validate(): Boolean {
        val stringValue = this.value as? String
        // The safe cast turns a non-String value, such as an Int, into null, so it fails. A blank
        // value such as " " still passes, because only zero length is rejected.
        return stringValue != null && !TextUtils.isEmpty(stringValue)
    }

    init {
        this.isRequired = false
        this.key = "displayManager"
    }
}
