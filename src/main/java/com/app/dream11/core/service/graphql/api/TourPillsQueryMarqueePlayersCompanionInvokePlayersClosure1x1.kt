package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object TourPillsQueryMarqueePlayersCompanionInvokePlayersClosure1x1 : Function1<onPlayFromSearch.ListItemReader, TourPillsQuery.Player> {
  /**
   * Each list item is read as a nested object and built through Player's own reader-based factory.
   */
  override fun invoke(reader: onPlayFromSearch.ListItemReader): TourPillsQuery.Player =
      reader.readObject { reader: onPlayFromSearch -> TourPillsQuery.Player.invoke(reader) }
}
