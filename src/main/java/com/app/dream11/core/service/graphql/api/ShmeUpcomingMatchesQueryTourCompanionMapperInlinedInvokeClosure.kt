/*
 * Wraps Tour's companion invoke in a ResponseFieldMapper, so a Tour can be mapped from a response
 * reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ShmeUpcomingMatchesQueryTourCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour> {
  /**
   * Keeps no state; each call reads afresh.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour =
      ShmeUpcomingMatchesQuery.Tour.invoke(responseReader)
}
