package com.alralin.commons.upi

/**
 * An installed-or-not check of one UPI app by its label, merged with the server's blacklist flag
 * and health.
 */
data class UpiAppStatus(
    val appName: String,
    val isAvailable: Boolean,
    var isBlackListed: Boolean? = false,
    var upiAppHealth: UpiAppHealth? = null
)
