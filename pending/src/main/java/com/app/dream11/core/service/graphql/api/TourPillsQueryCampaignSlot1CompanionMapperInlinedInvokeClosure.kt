package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class TourPillsQueryCampaignSlot1CompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.CampaignSlot1> {
  /**
   * Adapts the CampaignSlot1 companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.CampaignSlot1 =
      TourPillsQuery.CampaignSlot1.invoke(responseReader)
}
