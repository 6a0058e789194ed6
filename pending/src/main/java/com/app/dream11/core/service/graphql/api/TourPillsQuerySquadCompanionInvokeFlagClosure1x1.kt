package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

internal object TourPillsQuerySquadCompanionInvokeFlagClosure1x1 : Function1<onPlayFromSearch.Instrument, TourPillsQuery.Flag> {
  /**
   * Reads one list item as a nested object and builds a Flag from it.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): TourPillsQuery.Flag =
      reader.`$values` { reader: onPlayFromSearch -> TourPillsQuery.Flag.invoke(reader) }
}
