package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryCampaignSlotCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.CampaignSlot> {
  /**
   * Adapts the CampaignSlot companion factory to the mapper interface so it can be passed as an
   * object.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.CampaignSlot =
      TourPillsQuery.CampaignSlot.invoke(responseReader)
}
