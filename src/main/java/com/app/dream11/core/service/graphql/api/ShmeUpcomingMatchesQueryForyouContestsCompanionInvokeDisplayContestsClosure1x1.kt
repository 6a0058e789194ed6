/*
 * Reads one element of the display-contests list as a nested object and builds a
 * ShmeUpcomingMatchesQuery.DisplayContest through DisplayContest.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryForyouContestsCompanionInvokeDisplayContestsClosure1x1 : Function1<ResponseReader.ListItemReader,
    ShmeUpcomingMatchesQuery.DisplayContest> {
  override fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.DisplayContest =
          reader.readObject<ShmeUpcomingMatchesQuery.DisplayContest> { reader ->
      ShmeUpcomingMatchesQuery.DisplayContest.invoke(reader)
  }
}
