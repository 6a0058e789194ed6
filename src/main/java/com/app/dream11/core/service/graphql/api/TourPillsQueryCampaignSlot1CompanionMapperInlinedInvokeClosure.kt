package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryCampaignSlot1CompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.CampaignSlot1> {
  /**
   * Adapts the CampaignSlot1 companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.CampaignSlot1 =
      TourPillsQuery.CampaignSlot1.invoke(responseReader)
}
