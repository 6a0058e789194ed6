package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

public class ShmeUpcomingMatchesQueryResponseFieldMapperInlinedInvokeClosure :
    onPlayFromUri<ShmeUpcomingMatchesQuery.Data> {
  /**
   * Entry point for the query response: builds Data by delegating to Data.invoke.
   */
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Data =
      ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
