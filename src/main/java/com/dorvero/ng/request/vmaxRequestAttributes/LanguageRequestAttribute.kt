/*
 * Holds the optional "language" request attribute as a String value. validate requires a non-empty
 * String and does not check the format. compare matches another LanguageRequestAttribute when both
 * values are null or equal strings.
 */
package com.dorvero.ng.request.vmaxRequestAttributes

import android.text.TextUtils
import com.dorvero.ng.request.vmaxRequestBuilder.VmaxRequestAttribute

class LanguageRequestAttribute : VmaxRequestAttribute() {
    override fun compare(requestAttribute: VmaxRequestAttribute): Boolean {
        if (requestAttribute is LanguageRequestAttribute) {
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
        // A value such as "en" passes. Both "" and a non-String value fail, the latter because the
        // safe cast gives null.
        return stringValue != null && !TextUtils.isEmpty(stringValue)
    }

    init {
        this.isRequired = false
        this.key = "language"
    }
}
