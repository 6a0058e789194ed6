package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object LiveBroadcast2ArtworkResponseReader : Function1<onPlayFromSearch, ShmeUpcomingMatchesQuery.Artwork2> {
  /**
   * Builds an Artwork2 from a reader positioned on one object, used by the matching list-item
   * closure.
   */
  public override operator fun invoke(reader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Artwork2 =
      ShmeUpcomingMatchesQuery.Artwork2.invoke(reader)}
