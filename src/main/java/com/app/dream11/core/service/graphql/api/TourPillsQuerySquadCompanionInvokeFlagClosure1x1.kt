package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object TourPillsQuerySquadCompanionInvokeFlagClosure1x1 : Function1<onPlayFromSearch.ListItemReader, TourPillsQuery.Flag> {
  /**
   * Reads one list item as a nested object and builds a Flag from it.
   */
  override fun invoke(reader: onPlayFromSearch.ListItemReader): TourPillsQuery.Flag =
      reader.readObject { reader: onPlayFromSearch -> TourPillsQuery.Flag.invoke(reader) }
}
