/*
 * Adapts the CampaignSlot1 companion's invoke operator to Apollo's ResponseFieldMapper, so reading
 * a response object yields a TourPillsQuery.CampaignSlot1.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryCampaignSlot1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.CampaignSlot1> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.CampaignSlot1 =
      TourPillsQuery.CampaignSlot1.invoke(responseReader)
}
