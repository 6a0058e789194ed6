/*
 * Reads one element of a CampaignSlot list by asking the ListItemReader for a nested object and
 * parsing it with CampaignSlotReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryTourCompanionInvokeCampaignSlotClosure1x1 :
    (ResponseReader.ListItemReader) -> PromotionalMatchesQuery.CampaignSlot {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.CampaignSlot =
      reader.readObject(CampaignSlotReader)
}
