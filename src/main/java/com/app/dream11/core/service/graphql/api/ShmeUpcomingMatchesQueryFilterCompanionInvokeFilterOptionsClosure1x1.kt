/*
 * Reads one element of a filter's options list as a nested object and builds a
 * ShmeUpcomingMatchesQuery.FilterOption from it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryFilterCompanionInvokeFilterOptionsClosure1x1 : Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.FilterOption> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.FilterOption = reader.readObject<ShmeUpcomingMatchesQuery.FilterOption> {
      // The lambda's reader hides the list-item reader and reads the option's own fields.
      reader -> ShmeUpcomingMatchesQuery.FilterOption.invoke(reader)
  }
}
