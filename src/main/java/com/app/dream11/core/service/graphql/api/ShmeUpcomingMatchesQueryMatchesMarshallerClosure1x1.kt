/*
 * Writes Edge items into a list writer using each edge's marshaller. A null element passes null to
 * writeObject instead of a marshaller, and a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ShmeUpcomingMatchesQueryMatchesMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Edge?>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Edge?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it?.marshaller()) }
  }
}
