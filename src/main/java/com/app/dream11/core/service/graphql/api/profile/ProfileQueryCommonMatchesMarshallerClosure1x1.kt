/*
 * Writes a list of ProfileQuery.Edge values to an Apollo list writer, as one nested object per
 * edge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProfileQueryCommonMatchesMarshallerClosure1x1 : Function2<List<ProfileQuery.Edge>?, ResponseWriter.ListItemWriter,
    Unit> {
  // Writes each item through its own marshaller
  override fun invoke(list: List<ProfileQuery.Edge>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list and an empty list both write no items, and the order of the list is kept.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
