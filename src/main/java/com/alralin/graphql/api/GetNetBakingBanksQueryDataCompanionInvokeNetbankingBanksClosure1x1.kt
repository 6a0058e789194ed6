/*
 * Turns each item of the netbanking-banks response list into a NetbankingBank by reading it as a
 * nested object through NetbankingBankFromReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetNetBakingBanksQueryDataCompanionInvokeNetbankingBanksClosure1x1 : (ResponseReader.ListItemReader) -> GetNetBakingBanksQuery.NetbankingBank {
    override fun invoke(reader: ResponseReader.ListItemReader): GetNetBakingBanksQuery.NetbankingBank = reader.readObject(NetbankingBankFromReader)
}
