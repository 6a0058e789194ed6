/*
 * Writes a Squad2 list into a ResponseWriter list. Each element's own marshaller is written as one
 * object item, in list order, and a null list writes nothing.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

object ShmeUpcomingMatchesQueryMatch1MarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Squad2>?, ResponseWriter.ListItemWriter, Unit> {
  override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad2>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
