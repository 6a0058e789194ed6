/*
 * Reads one OtherBank from a response reader by delegating to OtherBank.invoke, and serves as the
 * other-banks list item's object reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object OtherBankFromReader : (ResponseReader) -> GetAllNetBankingBanksQuery.OtherBank {
    override fun invoke(reader: ResponseReader): GetAllNetBankingBanksQuery.OtherBank = GetAllNetBankingBanksQuery.OtherBank.invoke(reader)
}
