/*
 * Lets Apollo parse a CampaignSlot1 object through the ResponseFieldMapper interface by passing
 * the current reader straight into the CampaignSlot1 constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQueryCampaignSlot1CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<PromotionalMatchesQuery.CampaignSlot1> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.CampaignSlot1 =
      PromotionalMatchesQuery.CampaignSlot1(responseReader)
}
