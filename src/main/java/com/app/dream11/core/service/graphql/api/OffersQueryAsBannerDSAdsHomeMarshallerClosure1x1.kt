/*
 * Writes each ArtworkLarge in the list as a nested object through that item's own marshaller, in
 * list order; a null list writes no items at all.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OffersQueryAsBannerDSAdsHomeMarshallerClosure1x1 : Function2<List<OffersQuery.ArtworkLarge>?,
        ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<OffersQuery.ArtworkLarge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItem ->
      listItemWriter.writeObject(listItem.marshaller())
    }
  }
}
