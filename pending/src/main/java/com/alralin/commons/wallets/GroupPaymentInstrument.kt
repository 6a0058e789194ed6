package com.alralin.commons.wallets

data class GroupPaymentInstrument(
    override val title: String,
    override val subtitle: String,
    val icon: String
) : PayInstrumentItemDetails {

    /**
     * Exposes icon through the interface so callers read iconUrl uniformly.
     */
    override val iconUrl: String
        get() = icon
    /**
     * Groups never carry extra info, so this is always null.
     */
    override val otherInfo: String?
        get() = null
}
