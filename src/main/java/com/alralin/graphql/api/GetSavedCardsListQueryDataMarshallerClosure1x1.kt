/*
 * Writes each SavedCard of a GetSavedCardsListQuery list through the list item writer as one
 * object, using that card's own marshaller.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object GetSavedCardsListQueryDataMarshallerClosure1x1 : Function2<List<GetSavedCardsListQuery.SavedCard>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<GetSavedCardsListQuery.SavedCard>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes no items, and so does an empty one.
    if (list != null) {
      for (item in list) {
        listItemWriter.writeObject(item.marshaller())
      }
    }
  }
}
