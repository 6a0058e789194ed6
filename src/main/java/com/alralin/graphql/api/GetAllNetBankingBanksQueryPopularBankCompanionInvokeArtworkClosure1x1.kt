/*
 * Adapts a response reader to the Artwork factory so that a PopularBank's artwork can be read as a
 * nested object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetAllNetBankingBanksQueryPopularBankCompanionInvokeArtworkClosure1x1 : (ResponseReader) -> GetAllNetBankingBanksQuery.Artwork {
    override fun invoke(reader: ResponseReader): GetAllNetBankingBanksQuery.Artwork = GetAllNetBankingBanksQuery.Artwork.invoke(reader)
}
