/*
 * Net-banking option that passes its name, two nulls and iconUrl up to PaymentInstrument.
 */
package com.alralin.commons.pay_instrument

data class NetBankingInstrument(
    val name: String,
    val code: String,
    override val iconUrl: String?
) : PaymentInstrument(name, null, null, iconUrl)
