/*
 * Turns each item of the popular-banks response list into a PopularBank by reading it as a nested
 * object through PopularBankFromReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetAllNetBankingBanksQueryDataCompanionInvokePopularBanksClosure1x1 : (ResponseReader.ListItemReader) -> GetAllNetBankingBanksQuery.PopularBank {
    override fun invoke(reader: ResponseReader.ListItemReader): GetAllNetBankingBanksQuery.PopularBank = reader.readObject(PopularBankFromReader)
}
