package com.alralin.commons.wallets

import java.io.Serializable

/**
 * Details of the wallet. It includes the wallet and the wallet balance.
 *
 * @param wallet the wallet
 * @param isLinked is the user's wallet linked?
 * @param balance user's wallet balance
 * @param displayMessage message to show for the wallet
 * @param transactionPossible is payment possible through this wallet?
 * @param walletMetaMapDetails additional wallet details
 */
data class WalletDetails(
    val wallet: Wallet,
    val isLinked: Boolean,
    val balance: Double?,
    val displayMessage: String? = null,
    val transactionPossible: Boolean = true,
    val accountExists: Boolean? = null,
    val creditLimit: Double? = null,
    val debitLimit: Double? = null,
    var walletMetaMapDetails: WalletMetaMapDetails? = null
) : PayInstrumentItemDetails, Serializable {

    override fun getTitle(): String = wallet.name

    /**
     * Always null, so wallet items never supply an icon URL.
     */
    override fun getIconUrl(): String? = null

    /**
     * Always null, so wallet items never show a subtitle.
     */
    override fun getSubtitle(): String? = null

    /**
     * A null balance becomes the text "null", and 150.0 becomes "150.0", with no currency
     * formatting.
     */
    override fun getOtherInfo(): String = balance.toString()
}
