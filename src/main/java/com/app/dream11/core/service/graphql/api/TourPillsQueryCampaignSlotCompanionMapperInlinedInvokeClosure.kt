/*
 * Adapts the CampaignSlot companion's invoke operator to Apollo's ResponseFieldMapper, so reading
 * a response object yields a TourPillsQuery.CampaignSlot.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryCampaignSlotCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.CampaignSlot> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.CampaignSlot =
      TourPillsQuery.CampaignSlot.invoke(responseReader)
}
