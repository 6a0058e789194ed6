package com.alralin.commons.pay_instrument

import com.alralin.commons.cards.InstrumentHealth
import java.io.Serializable

/**
 * One payment type shown in a payment section, with the instruments it holds (if any).
 */
data class Element(
    val displayName: String?,
    val description: String?,
    val iconSrc: String?,
    val errorMessage: String?,
    val promotionText: String?,
    val isAvailable: Boolean?,
    val viewType: InstrumentViewType,
    val instrumentType: InstrumentType,
    val health: InstrumentHealth?,
    val instruments: List<PaymentInstrument>? = null
) : Serializable
