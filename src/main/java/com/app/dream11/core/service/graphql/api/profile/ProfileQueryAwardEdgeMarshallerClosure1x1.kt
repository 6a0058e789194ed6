/*
 * Writes a list of ProfileQuery.Tag values to an Apollo list writer, as one nested object per tag.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProfileQueryAwardEdgeMarshallerClosure1x1 : Function2<List<ProfileQuery.Tag>?, ResponseWriter.ListItemWriter,
    Unit> {
  // Writes each item through its own marshaller
  override fun invoke(list: List<ProfileQuery.Tag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list and an empty list both write no items, and the order of the list is kept.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
