/*
 * Writes a nullable list of Flag2 values as object items through a list item writer, using each
 * element's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQuerySquad2MarshallerClosure1x1 :
    Lambda<Unit>(2),
    Function2<List<ShmeUpcomingMatchesQuery.Flag2>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<ShmeUpcomingMatchesQuery.Flag2>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ): Unit {
    // A null list writes no items, and each element is non-null, so no element is checked before
    // marshalling.
    list?.forEach { item ->
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
