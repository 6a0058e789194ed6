/*
 * Serializes a nullable Flag list for Apollo, handing each element to its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each squad flag into the list item writer.
internal object HomeMyMatchesCarouselQuerySquadMarshallerClosure1x1 :
  (List<HomeMyMatchesCarouselQuery.Flag>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<HomeMyMatchesCarouselQuery.Flag>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and an empty list writes no items.
    if (list != null) {
      for (flag: HomeMyMatchesCarouselQuery.Flag in list) {
        listItemWriter.writeObject(flag.marshaller())
      }
    }
  }
}
