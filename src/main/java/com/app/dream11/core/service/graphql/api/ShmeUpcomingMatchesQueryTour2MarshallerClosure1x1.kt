/*
 * Writes a nullable list of nullable Match1 values as object items, with each present element
 * marshalled by its own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryTour2MarshallerClosure1x1 :
    Lambda<Unit>(2),
    Function2<List<ShmeUpcomingMatchesQuery.Match1?>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<ShmeUpcomingMatchesQuery.Match1?>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ): Unit {
    // A null list writes nothing, and a null element still leads to a writeObject call, with null.
    list?.forEach { item ->
      listItemWriter.writeObject(item?.marshaller())
    }
  }
}
