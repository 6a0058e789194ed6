package com.alralin.commons.upi

import com.alralin.commons.HealthStatus
import java.io.Serializable

/**
 * Server health of a UPI app or of UPI collect; healthStatusIdentifier is the HealthStatus rank.
 */
data class UpiAppHealth(
    val upiAppHealthStatus: HealthStatus?,
    val isDisabled: Boolean,
    val healthStatusIdentifier: Int,
    val message: String?,
    val healthIcon: String,
    val textColor: String?,
    val bgColor: String?
) : Serializable {
    /** The message, or "" when the server sent none. */
    val healthMessage: String
        get() = message ?: ""
}
