/*
 * Turns each item of the other-banks response list into an OtherBank by reading it as a nested
 * object through OtherBankFromReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetAllNetBankingBanksQueryDataCompanionInvokeOtherBanksClosure1x1 : (ResponseReader.ListItemReader) -> GetAllNetBankingBanksQuery.OtherBank {
    override fun invoke(reader: ResponseReader.ListItemReader): GetAllNetBankingBanksQuery.OtherBank = reader.readObject(OtherBankFromReader)
}
