/*
 * Writes a list of ProfileQuery.Image values to an Apollo list writer, as one nested object per
 * image.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ProfileQueryAwardEdgeMarshallerClosure1x2 : Function2<List<ProfileQuery.Image>?, ResponseWriter.ListItemWriter,
    Unit> {
  // Writes each item through its own marshaller
  override fun invoke(list: List<ProfileQuery.Image>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list and an empty list both write no items, and each image serializes through its own
    // marshaller.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
