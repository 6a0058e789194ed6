package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import o.isInLayout
import o.onRemoveQueueItem

internal object ShmeUpcomingMatchesQuerySuggestedToursMarshallerClosure1x1 :
    Lambda<Unit>(2),
    isInLayout<List<ShmeUpcomingMatchesQuery.Tour2?>?, onRemoveQueueItem.Instrument, Unit> {
  override fun invoke(
    list: List<ShmeUpcomingMatchesQuery.Tour2?>?,
    listItemWriter: onRemoveQueueItem.Instrument,
  ): Unit {
    // Null Tour2 entries stay in the list and are written as null, keeping positions intact; a
    // null list writes nothing.
    list?.forEach { item ->
      listItemWriter.valueOf(item?.marshaller())
    }
  }
}
