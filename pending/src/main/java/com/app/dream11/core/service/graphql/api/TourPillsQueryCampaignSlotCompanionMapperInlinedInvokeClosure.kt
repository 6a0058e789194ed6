package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class TourPillsQueryCampaignSlotCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.CampaignSlot> {
  /**
   * Adapts the CampaignSlot companion factory to the mapper interface so it can be passed as an
   * object.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.CampaignSlot =
      TourPillsQuery.CampaignSlot.invoke(responseReader)
}
