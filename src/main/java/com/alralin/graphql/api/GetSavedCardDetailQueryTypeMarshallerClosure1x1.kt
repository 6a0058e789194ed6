/*
 * Writes each Artwork of a GetSavedCardDetailQuery list through the list item writer as one
 * object, using that item's own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetSavedCardDetailQueryTypeMarshallerClosure1x1 : Function2<List<GetSavedCardDetailQuery.Artwork>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetSavedCardDetailQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and so does an empty one.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
