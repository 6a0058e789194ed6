/*
 * Builds one Player per MarqueePlayers list element, without any state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

// Reads one list item as a player object.
internal object ShmeUpcomingMatchesQueryMarqueePlayersCompanionInvokePlayersClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Player> {
  /**
   * readObject opens the nested object and hands its reader to MarqueePlayersResponseReader, which
   * delegates to Player's companion invoke.
   */
  public override operator fun invoke(reader: ResponseReader.ListItemReader): ShmeUpcomingMatchesQuery.Player =  reader.readObject<ShmeUpcomingMatchesQuery.Player>(MarqueePlayersResponseReader)
}
