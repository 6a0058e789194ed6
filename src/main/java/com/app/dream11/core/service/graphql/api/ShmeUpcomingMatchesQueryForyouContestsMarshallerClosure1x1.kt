/*
 * Writes the display-contests list, one object item for each DisplayContest, using the marshaller
 * that each contest supplies.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ShmeUpcomingMatchesQueryForyouContestsMarshallerClosure1x1 : Function2<List<ShmeUpcomingMatchesQuery.DisplayContest>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<ShmeUpcomingMatchesQuery.DisplayContest>?, listItemWriter:
      ResponseWriter.ListItemWriter) {
    // A null list writes nothing, and each contest is written in its list order.
    list?.forEach { value ->
      listItemWriter.writeObject(value.marshaller())
    }
  }
}
