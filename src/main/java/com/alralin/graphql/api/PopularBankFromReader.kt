/*
 * Reads one PopularBank from a response reader by delegating to PopularBank.invoke, and serves as
 * the popular-banks list item's object reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PopularBankFromReader : (ResponseReader) -> GetAllNetBankingBanksQuery.PopularBank {
    override fun invoke(reader: ResponseReader): GetAllNetBankingBanksQuery.PopularBank = GetAllNetBankingBanksQuery.PopularBank.invoke(reader)
}
