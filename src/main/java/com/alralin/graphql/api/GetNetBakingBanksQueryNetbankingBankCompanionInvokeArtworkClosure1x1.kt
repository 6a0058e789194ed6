/*
 * Adapts a response reader to the Artwork factory so that a NetbankingBank's artwork can be read
 * as a nested object.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object GetNetBakingBanksQueryNetbankingBankCompanionInvokeArtworkClosure1x1 : (ResponseReader) -> GetNetBakingBanksQuery.Artwork {
    override fun invoke(reader: ResponseReader): GetNetBakingBanksQuery.Artwork = GetNetBakingBanksQuery.Artwork.invoke(reader)
}
