package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

public class ShmeUpcomingMatchesQueryTour2CompanionMapperInlinedInvokeClosure :
    onPlayFromUri<ShmeUpcomingMatchesQuery.Tour2> {
  /**
   * Builds Tour2 by delegating the whole read to Tour2.invoke.
   */
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Tour2 =
      ShmeUpcomingMatchesQuery.Tour2.invoke(responseReader)
}
