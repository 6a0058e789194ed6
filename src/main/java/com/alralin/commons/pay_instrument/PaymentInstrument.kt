package com.alralin.commons.pay_instrument

import com.alralin.commons.cards.InstrumentHealth
import java.io.Serializable

/**
 * One way to pay inside a payment-section element (a card, bank, wallet or UPI app): its id,
 * display texts, availability and health.
 */
abstract class PaymentInstrument(
    val checkId: String?,
    name: String?,
    val desc: String?,
    open val iconUrl: String?
) : Serializable {
    val title: String? = name
    var promotionText: String? = null
    var errorMessage: String? = null
    var isAvailable: Boolean = false
    var health: InstrumentHealth? = null
}
