/*
 * Writes a list of Edge1 values back out through a ListItemWriter, asking each element for its
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.Edge1
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryCustomMatchesMarshallerClosure1x1 : Function2<List<Edge1?>?,ResponseWriter.ListItemWriter,Unit> {
  override fun invoke(value: List<Edge1?>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing, but a null element still makes a writeObject call, with a null
    // marshaller.
    value?.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
  }
}
