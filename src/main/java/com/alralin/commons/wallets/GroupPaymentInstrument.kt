/*
 * Adapts a title, subtitle and icon URL to PayInstrumentItemDetails.
 */
package com.alralin.commons.wallets

data class GroupPaymentInstrument(
    private val title: String,
    private val subtitle: String,
    val icon: String
) : PayInstrumentItemDetails {
    /**
     * Private properties keep Kotlin from generating getTitle/getSubtitle accessors that would
     * clash.
     */
    override fun getTitle() = title
    override fun getSubtitle() = subtitle

    override fun getIconUrl(): String =
        icon
    override fun getOtherInfo(): String? =
        null
}
