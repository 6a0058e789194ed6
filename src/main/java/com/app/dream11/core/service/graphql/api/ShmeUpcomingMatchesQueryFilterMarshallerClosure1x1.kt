/*
 * Writes a filter's options list, one object item for each FilterOption, using the marshaller of
 * each option.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryFilterMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.FilterOption>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.FilterOption>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null options list produces no items, and list order is kept.
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
