/*
 * Optional extra data attached to WalletDetails, where all five fields are nullable.
 */
package com.alralin.commons.wallets

import java.io.Serializable

data class WalletMetaMapDetails(
    val bonus: Double?,
    val availableAmount: Double?,
    val download: DownloadLink?,
    val sections: List<Section>?,
    val winningAmount: Double?
) : Serializable
