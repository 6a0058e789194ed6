/*
 * Serializes a nullable FlagWithName list for Apollo's list writer, handing each element's fields
 * to its own marshaller, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

// Writes each named squad flag into the list item writer.
internal object HomeMyMatchesCarouselQuerySquadMarshallerClosure1x2 :
  (List<HomeMyMatchesCarouselQuery.FlagWithName>?, ResponseWriter.ListItemWriter) -> Unit {
  override fun invoke(list: List<HomeMyMatchesCarouselQuery.FlagWithName>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list produces no items, just like an empty one.
    if (list != null) {
      for (name: HomeMyMatchesCarouselQuery.FlagWithName in list) {
        listItemWriter.writeObject(name.marshaller())
      }
    }
  }
}
