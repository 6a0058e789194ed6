/*
 * Writes a nullable list of FlagWithName2 values as object items through a list item writer, using
 * each element's own marshaller.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda
import kotlin.Function2
import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQuerySquad2MarshallerClosure1x2 :
    Lambda<Unit>(2),
    Function2<List<ShmeUpcomingMatchesQuery.FlagWithName2>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(
    list: List<ShmeUpcomingMatchesQuery.FlagWithName2>?,
    listItemWriter: ResponseWriter.ListItemWriter,
  ): Unit {
    // A null list writes nothing, and elements are typed non-null, so each one reaches
    // marshaller() without a null check.
    list?.forEach { item ->
      listItemWriter.writeObject(item.marshaller())
    }
  }
}
