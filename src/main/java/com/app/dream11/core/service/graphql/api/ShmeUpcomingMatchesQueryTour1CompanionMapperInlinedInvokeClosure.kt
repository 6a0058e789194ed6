/*
 * Wraps Tour1's companion invoke in a ResponseFieldMapper, so a Tour1 can be mapped from a
 * response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ShmeUpcomingMatchesQueryTour1CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour1> {
  /**
   * Keeps no state; each call reads afresh.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour1 =
      ShmeUpcomingMatchesQuery.Tour1.invoke(responseReader)
}
