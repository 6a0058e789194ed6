/*
 * Reads one NetbankingBank from a response reader by delegating to NetbankingBank.invoke, and
 * serves as the netbanking-banks list item's object reader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NetbankingBankFromReader : (ResponseReader) -> GetNetBakingBanksQuery.NetbankingBank {
    override fun invoke(reader: ResponseReader): GetNetBakingBanksQuery.NetbankingBank = GetNetBakingBanksQuery.NetbankingBank.invoke(reader)
}
