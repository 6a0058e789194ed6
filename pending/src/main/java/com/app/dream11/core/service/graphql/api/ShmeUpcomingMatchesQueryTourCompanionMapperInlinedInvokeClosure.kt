package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

public class ShmeUpcomingMatchesQueryTourCompanionMapperInlinedInvokeClosure :
    onPlayFromUri<ShmeUpcomingMatchesQuery.Tour> {
  /**
   * Builds Tour by delegating the whole read to Tour.invoke on the given reader.
   */
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Tour =
      ShmeUpcomingMatchesQuery.Tour.invoke(responseReader)
}
