/*
 * Exposes Player's companion invoke as a stateless function object, which the MarqueePlayers list
 * item reader passes to readObject for each player.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MarqueePlayersResponseReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Player> {
  public override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Player =
      ShmeUpcomingMatchesQuery.Player.invoke(reader)}
