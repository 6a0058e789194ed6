package com.alralin.commons.upi

import java.io.Serializable

/**
 * Whether paying by UPI collect (entering a VPA) is enabled, with its health banner.
 */
data class UpiCollectAvailability(
    val isInstrumentEnabled: Boolean = false,
    val health: UpiAppHealth? = null
) : Serializable
