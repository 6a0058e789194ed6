/*
 * Stateless function object that builds an Artwork from a ResponseReader by delegating to the
 * Artwork companion invoke.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object FetchWalletListQueryWalletListCompanionInvokeArtworkClosure1x1: (ResponseReader) -> FetchWalletListQuery.Artwork {
  override fun invoke(reader: ResponseReader): FetchWalletListQuery.Artwork = FetchWalletListQuery.Artwork.invoke(reader)
}
