package com.app.dream11.core.service.graphql.api

import o.onRemoveQueueItem

object ShmeUpcomingMatchesQueryNotificationSubscriptionMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>?, onRemoveQueueItem.Instrument, Unit> {
  override
      operator fun
      invoke(list: List<ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>?,
      listItemWriter: onRemoveQueueItem.Instrument) {
    // A null options list writes nothing; non-null elements are each written, in order, through
    // their marshaller.
    list?.forEach { listItemWriter.valueOf(it.marshaller()) }
  }
}
