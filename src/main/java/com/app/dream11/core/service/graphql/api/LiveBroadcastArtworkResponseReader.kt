/*
 * Exposes Artwork's companion invoke as a stateless function object, which the LiveBroadcast list
 * item reader passes to readObject for each artwork.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkResponseReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Artwork> {
  public override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Artwork =
      ShmeUpcomingMatchesQuery.Artwork.invoke(reader)}
