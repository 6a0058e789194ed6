/*
 * Writes Filter values into a response list writer in list order, each element serialized by its
 * own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQuerySiteMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Filter>?,
    ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Filter>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, the same as an empty list.
    list?.forEach { item ->
      listItemWriter.writeObject(item.marshaller())
    }
    
  }
}
