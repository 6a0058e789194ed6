/*
 * Writes a nullable list of nullable Tour2 values as object items, with each present element
 * marshalled by its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQuerySuggestedToursMarshallerClosure1x1 :
    Lambda<Unit>(2),
    Function2<List<ShmeUpcomingMatchesQuery.Tour2?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<ShmeUpcomingMatchesQuery.Tour2?>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ): Unit {
    // A null list writes nothing, while a null element is not skipped: writeObject is still called
    // for it, with null.
    list?.forEach { item ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
