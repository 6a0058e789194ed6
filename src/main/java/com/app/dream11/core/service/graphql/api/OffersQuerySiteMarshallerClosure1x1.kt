/*
 * Writes a list of banners into a response list: each banner is written as one object through its
 * own marshaller, in list order, and a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object OffersQuerySiteMarshallerClosure1x1 : Function2<List<OffersQuery.Banner>?, ResponseWriter.ListItemWriter, kotlin.Unit> {
  override fun invoke(list: List<OffersQuery.Banner>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
