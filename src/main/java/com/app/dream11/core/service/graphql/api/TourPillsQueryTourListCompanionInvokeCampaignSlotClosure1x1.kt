/*
 * Reads one element of a tour list's campaign slots: readObject opens the nested object and passes
 * its reader to TourPillsQuery.CampaignSlot's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object TourPillsQueryTourListCompanionInvokeCampaignSlotClosure1x1 : Function1<ResponseReader.ListItemReader, TourPillsQuery.CampaignSlot> {
  override fun invoke(reader: ResponseReader.ListItemReader): TourPillsQuery.CampaignSlot =
      reader.readObject { reader: ResponseReader -> TourPillsQuery.CampaignSlot.invoke(reader) }
}
