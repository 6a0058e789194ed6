/*
 * Maps a response object to CampaignSlot, a type distinct from CampaignSlot1; each map call builds
 * a new instance from the reader it is given.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQueryCampaignSlotCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<PromotionalMatchesQuery.CampaignSlot> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.CampaignSlot =
      PromotionalMatchesQuery.CampaignSlot(responseReader)
}
