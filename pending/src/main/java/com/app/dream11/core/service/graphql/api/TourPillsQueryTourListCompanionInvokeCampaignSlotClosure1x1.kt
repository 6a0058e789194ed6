package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

internal object TourPillsQueryTourListCompanionInvokeCampaignSlotClosure1x1 : Function1<onPlayFromSearch.Instrument, TourPillsQuery.CampaignSlot> {
  /**
   * Reads one list item as a nested object and builds a CampaignSlot from it.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): TourPillsQuery.CampaignSlot =
      reader.`$values` { reader: onPlayFromSearch -> TourPillsQuery.CampaignSlot.invoke(reader) }
}
