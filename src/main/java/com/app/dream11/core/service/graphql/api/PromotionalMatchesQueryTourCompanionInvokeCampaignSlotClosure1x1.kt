package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object PromotionalMatchesQueryTourCompanionInvokeCampaignSlotClosure1x1 :
    (onPlayFromSearch.ListItemReader) -> PromotionalMatchesQuery.CampaignSlot {
  /**
   * Reads one list element as a nested object using CampaignSlotReader.
   */
  override fun invoke(reader: onPlayFromSearch.ListItemReader): PromotionalMatchesQuery.CampaignSlot =
      reader.readObject(CampaignSlotReader)
}
