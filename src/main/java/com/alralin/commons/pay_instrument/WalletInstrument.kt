/*
 * Wallet option with optional link and recharge flags, passing name, two nulls and iconUrl upward.
 */
package com.alralin.commons.pay_instrument

data class WalletInstrument(
    val name: String,
    val code: String,
    val isLinkable: Boolean?,
    val isRechargeable: Boolean?,
    override val iconUrl: String?
) : PaymentInstrument(name, null, null, iconUrl)
