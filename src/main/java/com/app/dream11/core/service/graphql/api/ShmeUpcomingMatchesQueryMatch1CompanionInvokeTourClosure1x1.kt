package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless reader that builds one Tour3 from the reader positioned on it.
 */
object ShmeUpcomingMatchesQueryMatch1CompanionInvokeTourClosure1x1 : Function1<onPlayFromSearch, ShmeUpcomingMatchesQuery.Tour3> {
  override operator fun invoke(reader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Tour3 =
      ShmeUpcomingMatchesQuery.Tour3.invoke(reader)
}
