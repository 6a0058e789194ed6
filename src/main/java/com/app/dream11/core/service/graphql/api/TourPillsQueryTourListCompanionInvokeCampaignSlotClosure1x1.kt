package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object TourPillsQueryTourListCompanionInvokeCampaignSlotClosure1x1 : Function1<onPlayFromSearch.ListItemReader, TourPillsQuery.CampaignSlot> {
  /**
   * Reads one list item as a nested object and builds a CampaignSlot from it.
   */
  override fun invoke(reader: onPlayFromSearch.ListItemReader): TourPillsQuery.CampaignSlot =
      reader.readObject { reader: onPlayFromSearch -> TourPillsQuery.CampaignSlot.invoke(reader) }
}
