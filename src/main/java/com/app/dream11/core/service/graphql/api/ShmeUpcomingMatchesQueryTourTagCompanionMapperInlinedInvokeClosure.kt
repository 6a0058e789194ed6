/*
 * Wraps TourTag's companion invoke in a ResponseFieldMapper, so a TourTag can be mapped from a
 * response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ShmeUpcomingMatchesQueryTourTagCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.TourTag> {
  /**
   * Adds no reading logic beyond the delegation.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourTag =
      ShmeUpcomingMatchesQuery.TourTag.invoke(responseReader)
}
