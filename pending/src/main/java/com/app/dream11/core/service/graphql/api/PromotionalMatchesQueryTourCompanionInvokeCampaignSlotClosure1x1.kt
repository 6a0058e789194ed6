package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

internal object PromotionalMatchesQueryTourCompanionInvokeCampaignSlotClosure1x1 :
    (onPlayFromSearch.Instrument) -> PromotionalMatchesQuery.CampaignSlot {
  /**
   * Reads one list element as a nested object using CampaignSlotReader.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): PromotionalMatchesQuery.CampaignSlot =
      reader.`$values`(CampaignSlotReader)
}
