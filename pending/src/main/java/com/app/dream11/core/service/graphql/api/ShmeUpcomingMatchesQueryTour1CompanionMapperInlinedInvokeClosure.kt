package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

public class ShmeUpcomingMatchesQueryTour1CompanionMapperInlinedInvokeClosure :
    onPlayFromUri<ShmeUpcomingMatchesQuery.Tour1> {
  /**
   * Builds Tour1 by delegating the whole read to Tour1.invoke.
   */
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Tour1 =
      ShmeUpcomingMatchesQuery.Tour1.invoke(responseReader)
}
