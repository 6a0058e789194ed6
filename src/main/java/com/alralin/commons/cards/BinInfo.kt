package com.alralin.commons.cards

import java.io.Serializable

/**
 * Result of a BIN lookup: the BIN's bank, metadata, token type, health and tokenisation consent.
 */
data class BinInfo(
    val bin: String?,
    val binMetaData: BinMetaData,
    val tokenType: String?,
    val health: InstrumentHealth?,
    val artwork: String?,
    val disablePayment: Boolean,
    val consentData: ConsentData
) : Serializable
