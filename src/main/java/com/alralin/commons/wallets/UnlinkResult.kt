package com.alralin.commons.wallets

/**
 * Represents the result of unlinking a wallet.
 */
data class UnlinkResult(val message: String)
