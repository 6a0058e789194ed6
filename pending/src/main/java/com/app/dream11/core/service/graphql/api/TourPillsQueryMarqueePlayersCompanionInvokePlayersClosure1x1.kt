package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

internal object TourPillsQueryMarqueePlayersCompanionInvokePlayersClosure1x1 : Function1<onPlayFromSearch.Instrument, TourPillsQuery.Player> {
  /**
   * Each list item is read as a nested object and built through Player's own reader-based factory.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): TourPillsQuery.Player =
      reader.`$values` { reader: onPlayFromSearch -> TourPillsQuery.Player.invoke(reader) }
}
