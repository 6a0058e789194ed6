/*
 * Reads one campaign-slot list element: the item is opened with readObject, and the nested reader
 * becomes a CampaignSlot1, not a CampaignSlot.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryMatchCompanionInvokeCampaignSlotClosure1x1 :
    ((ResponseReader.ListItemReader) -> PromotionalMatchesQuery.CampaignSlot1) {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.CampaignSlot1 =
      reader.readObject { slotReader -> PromotionalMatchesQuery.CampaignSlot1(slotReader) }
}
