package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object LiveBroadcast1ArtworkResponseReader : Function1<onPlayFromSearch, ShmeUpcomingMatchesQuery.Artwork1> {
  /**
   * Builds an Artwork1 from a reader positioned on one object, used by the matching list-item
   * closure.
   */
  public override operator fun invoke(reader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Artwork1 =
      ShmeUpcomingMatchesQuery.Artwork1.invoke(reader)}
