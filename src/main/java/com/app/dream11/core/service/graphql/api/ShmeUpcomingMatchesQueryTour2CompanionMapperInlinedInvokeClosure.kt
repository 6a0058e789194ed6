/*
 * Wraps Tour2's companion invoke in a ResponseFieldMapper, so a Tour2 can be mapped from a
 * response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ShmeUpcomingMatchesQueryTour2CompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.Tour2> {
  /**
   * Adds no reading logic beyond the delegation.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Tour2 =
      ShmeUpcomingMatchesQuery.Tour2.invoke(responseReader)
}
