/*
 * Adapts a response reader to the Artwork1 factory so that an OtherBank's artwork can be read as a
 * nested object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetAllNetBankingBanksQueryOtherBankCompanionInvokeArtworkClosure1x1 : (ResponseReader) -> GetAllNetBankingBanksQuery.Artwork1 {
    override fun invoke(reader: ResponseReader): GetAllNetBankingBanksQuery.Artwork1 = GetAllNetBankingBanksQuery.Artwork1.invoke(reader)
}
