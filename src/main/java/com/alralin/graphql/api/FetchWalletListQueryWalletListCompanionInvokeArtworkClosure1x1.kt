package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless reader for a wallet's Artwork object, delegating to Artwork's companion invoke.
 */
internal object FetchWalletListQueryWalletListCompanionInvokeArtworkClosure1x1: (onPlayFromSearch) -> FetchWalletListQuery.Artwork {
  override fun invoke(reader: onPlayFromSearch): FetchWalletListQuery.Artwork = FetchWalletListQuery.Artwork.invoke(reader)
}
