package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as onRemoveQueueItem

object ShmeUpcomingMatchesQueryMatch1MarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.Squad2>?, onRemoveQueueItem.ListItemWriter, Unit> {
  override operator fun invoke(list: List<ShmeUpcomingMatchesQuery.Squad2>?, listItemWriter: onRemoveQueueItem.ListItemWriter) {
    // A null list writes nothing; elements are non-null, so each one's marshaller is written in
    // order.
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
