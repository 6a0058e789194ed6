/*
 * Writes a list of CampaignSlot1 items through an Apollo list writer, one nested object per
 * element, using each item's own marshaller().
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQueryMatchMarshallerClosure1x1 : Function2<List<PromotionalMatchesQuery.CampaignSlot1>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<PromotionalMatchesQuery.CampaignSlot1>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list skips the loop, so nothing is written; the same holds for an empty list, and
    // items otherwise go out in list order.
    list?.forEach { it ->
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
