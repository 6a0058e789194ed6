package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads one CampaignSlot object by delegating to the companion factory.
 */
internal object CampaignSlotReader : (onPlayFromSearch) -> PromotionalMatchesQuery.CampaignSlot {
  override fun invoke(reader: onPlayFromSearch): PromotionalMatchesQuery.CampaignSlot =
      PromotionalMatchesQuery.CampaignSlot.invoke(reader)
}
