package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

// Reads one list item as a player object.
internal object ShmeUpcomingMatchesQueryMarqueePlayersCompanionInvokePlayersClosure1x1 : Function1<onPlayFromSearch.Instrument, ShmeUpcomingMatchesQuery.Player> {
  /**
   * Each list element is read as a nested Player object through MarqueePlayersResponseReader.
   */
  public override operator fun invoke(reader: onPlayFromSearch.Instrument): ShmeUpcomingMatchesQuery.Player =  reader.`$values`<ShmeUpcomingMatchesQuery.Player>(MarqueePlayersResponseReader)
}
