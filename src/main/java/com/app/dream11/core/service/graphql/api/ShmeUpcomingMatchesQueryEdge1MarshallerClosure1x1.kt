/*
 * Writes a list of Squad1 values, one object item for each squad, using the marshaller that each
 * squad supplies.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryEdge1MarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Squad1>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad1>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes no items, and items are written in list order.
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
