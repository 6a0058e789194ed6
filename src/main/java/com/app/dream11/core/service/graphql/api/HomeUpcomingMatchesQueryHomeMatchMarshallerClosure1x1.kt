package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes a HomeMatch's edge list back out, one list item per entry, in list order, even where
 * entries are null.
 */
internal object HomeUpcomingMatchesQueryHomeMatchMarshallerClosure1x1 :
    Function2<List<HomeUpcomingMatchesQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<HomeUpcomingMatchesQuery.Edge?>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    if (list != null) {
      for (item in list) {
        // A null entry passes a null marshaller rather than being skipped, so later entries keep
        // their positions.
        listItemWriter.writeObject(item?.marshaller())
      }
    }
  }
}
