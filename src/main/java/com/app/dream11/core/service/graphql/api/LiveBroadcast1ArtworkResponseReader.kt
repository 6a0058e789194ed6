/*
 * Exposes Artwork1's companion invoke as a stateless function object, which the LiveBroadcast1
 * list item reader passes to readObject for each artwork.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast1ArtworkResponseReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Artwork1> {
  public override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork1 =
      ShmeUpcomingMatchesQuery.Artwork1.invoke(reader)}
