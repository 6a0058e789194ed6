package com.alralin.commons.cards

import com.alralin.commons.HealthStatus
import java.io.Serializable

/**
 * Health of a payment instrument (card, bank, wallet): a DOWN status blocks payment only when
 * shouldBlockOnDownHealth is set.
 */
data class InstrumentHealth(
    val healthStatus: HealthStatus?,
    val message: String?,
    val disablePayment: Boolean,
    val iconUrl: String?,
    val textColor: String? = null,
    val bgColor: String? = null,
    val shouldBlockOnDownHealth: Boolean = false
) : Serializable
