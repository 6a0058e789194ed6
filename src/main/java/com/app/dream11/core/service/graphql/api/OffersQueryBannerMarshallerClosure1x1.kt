/*
 * Writes each Data1 in the list as a nested object through that item's own marshaller, keeping
 * list order; a null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OffersQueryBannerMarshallerClosure1x1 : Function2<List<OffersQuery.Data1>?,
        ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.Data1>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
