/*
 * Writes an artwork list back out, with each Artwork serialising itself through its own marshaller
 * as one object entry, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object PromotionalMatchesQueryLiveBroadcastMarshallerClosure1x1 :
    ((List<PromotionalMatchesQuery.Artwork>?, ResponseWriter.ListItemWriter) -> Unit) {
  override fun invoke(
      items: List<PromotionalMatchesQuery.Artwork>?,
      listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list returns before anything is written, so no entries are emitted.
    if (items == null) return

    items.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
