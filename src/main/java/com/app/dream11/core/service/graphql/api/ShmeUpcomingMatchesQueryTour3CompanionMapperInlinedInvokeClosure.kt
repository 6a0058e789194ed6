/*
 * Wraps Tour3's companion invoke in a ResponseFieldMapper, so a Tour3 can be mapped from a
 * response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ShmeUpcomingMatchesQueryTour3CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour3> {
  /**
   * Keeps no state; each call reads afresh.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour3 =
      ShmeUpcomingMatchesQuery.Tour3.invoke(responseReader)
}
