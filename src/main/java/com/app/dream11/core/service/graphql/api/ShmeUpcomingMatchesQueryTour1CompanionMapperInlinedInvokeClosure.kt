package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

public class ShmeUpcomingMatchesQueryTour1CompanionMapperInlinedInvokeClosure :
    onPlayFromUri<ShmeUpcomingMatchesQuery.Tour1> {
  /**
   * Builds Tour1 by delegating the whole read to Tour1.invoke.
   */
  override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Tour1 =
      ShmeUpcomingMatchesQuery.Tour1.invoke(responseReader)
}
