package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

public class ShmeUpcomingMatchesQueryResponseFieldMapperInlinedInvokeClosure :
    onPlayFromUri<ShmeUpcomingMatchesQuery.Data> {
  /**
   * Entry point for the query response: builds Data by delegating to Data.invoke.
   */
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Data =
      ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
