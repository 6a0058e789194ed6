package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import o.isInLayout
import o.onRemoveQueueItem

internal object ShmeUpcomingMatchesQueryTour2MarshallerClosure1x1 :
    Lambda<Unit>(2),
    isInLayout<List<ShmeUpcomingMatchesQuery.Match1?>?, onRemoveQueueItem.Instrument, Unit> {
  override fun invoke(
    list: List<ShmeUpcomingMatchesQuery.Match1?>?,
    listItemWriter: onRemoveQueueItem.Instrument,
  ): Unit {
    // Null Match1 entries are written as null so list positions are kept; a null list writes
    // nothing at all.
    list?.forEach { item ->
      listItemWriter.valueOf(item?.marshaller())
    }
  }
}
