package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onRemoveQueueItem

// Writes each squad flag into the list item writer.
internal object HomeMyMatchesCarouselQuerySquadMarshallerClosure1x1 :
  (List<HomeMyMatchesCarouselQuery.Flag>?, onRemoveQueueItem.ListItemWriter) -> Unit {
  override fun invoke(list: List<HomeMyMatchesCarouselQuery.Flag>?, listItemWriter: onRemoveQueueItem.ListItemWriter) {
    // A null list writes nothing, and an empty one writes nothing too. Flags keep their list
    // order.
    if (list != null) {
      for (flag: HomeMyMatchesCarouselQuery.Flag in list) {
        listItemWriter.writeObject(flag.marshaller())
      }
    }
  }
}
