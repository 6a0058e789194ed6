package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object MarqueePlayersResponseReader : Function1<onPlayFromSearch, ShmeUpcomingMatchesQuery.Player> {
  /**
   * Builds a Player from a reader positioned on one object, used by the players list-item closure.
   */
  public override operator fun invoke(reader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Player =
      ShmeUpcomingMatchesQuery.Player.invoke(reader)}
