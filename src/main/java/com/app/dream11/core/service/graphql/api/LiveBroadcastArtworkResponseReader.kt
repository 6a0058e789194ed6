package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object LiveBroadcastArtworkResponseReader : Function1<onPlayFromSearch, ShmeUpcomingMatchesQuery.Artwork> {
  /**
   * Builds an Artwork from a reader positioned on one object; paired with the list-item closure,
   * which supplies that reader.
   */
  public override operator fun invoke(reader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Artwork =
      ShmeUpcomingMatchesQuery.Artwork.invoke(reader)}
