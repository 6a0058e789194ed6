/*
 * Writes a nullable list of ImageUrl values into a list writer, one object per item in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object WatchAlneRenLiveQueryUnclaimedSubscriptionMarshallerClosure1x1 :
    Function2<List<WatchAlneRenLiveQuery.ImageUrl>?, ResponseWriter.ListItemWriter,
        Unit> {
  override fun invoke(
    list: List<WatchAlneRenLiveQuery.ImageUrl>?,
    listItemWriter: ResponseWriter.ListItemWriter
  ) {
    // A null list writes nothing, and an empty list writes no items; each item supplies its own
    // marshaller.
    list?.forEach { it -> listItemWriter.writeObject(it.marshaller()) } }
}
