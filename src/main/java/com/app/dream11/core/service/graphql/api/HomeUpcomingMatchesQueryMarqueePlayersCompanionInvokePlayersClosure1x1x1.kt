package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a Player nested under MarqueePlayers, passing the reader unchanged to Player.invoke, as a
 * single stateless function object.
 */
internal object HomeUpcomingMatchesQueryMarqueePlayersCompanionInvokePlayersClosure1x1x1 :
    Function1<ResponseReader, HomeUpcomingMatchesQuery.Player> {
  override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Player =
      HomeUpcomingMatchesQuery.Player.invoke(reader)
}
