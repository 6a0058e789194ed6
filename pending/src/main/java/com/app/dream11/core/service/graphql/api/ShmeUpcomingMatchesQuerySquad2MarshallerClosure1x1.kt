package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import o.isInLayout
import o.onRemoveQueueItem

internal object ShmeUpcomingMatchesQuerySquad2MarshallerClosure1x1 :
    Lambda<Unit>(2),
    isInLayout<List<ShmeUpcomingMatchesQuery.Flag2>?, onRemoveQueueItem.Instrument, Unit> {
  override fun invoke(
    list: List<ShmeUpcomingMatchesQuery.Flag2>?,
    listItemWriter: onRemoveQueueItem.Instrument,
  ): Unit {
    // A null list writes nothing and an empty list writes nothing; each Flag2 is written in list
    // order via its own marshaller.
    list?.forEach { item ->
      listItemWriter.valueOf(item.marshaller())
    }
  }
}
