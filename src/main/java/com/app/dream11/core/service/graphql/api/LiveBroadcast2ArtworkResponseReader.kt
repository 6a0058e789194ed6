/*
 * Exposes Artwork2's companion invoke as a stateless function object, which the LiveBroadcast2
 * list item reader passes to readObject for each artwork.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcast2ArtworkResponseReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Artwork2> {
  public override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork2 =
      ShmeUpcomingMatchesQuery.Artwork2.invoke(reader)}
