/*
 * Wraps the CampaignSlot companion invoke as a singleton function object that turns a
 * ResponseReader into a CampaignSlot.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object CampaignSlotReader : (ResponseReader) -> PromotionalMatchesQuery.CampaignSlot {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.CampaignSlot =
      PromotionalMatchesQuery.CampaignSlot.invoke(reader)
}
