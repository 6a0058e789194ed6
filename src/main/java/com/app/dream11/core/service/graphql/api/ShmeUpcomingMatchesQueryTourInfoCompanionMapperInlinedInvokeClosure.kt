/*
 * Wraps TourInfo's companion invoke in a ResponseFieldMapper, so a TourInfo can be mapped from a
 * response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ShmeUpcomingMatchesQueryTourInfoCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.TourInfo> {
  /**
   * Adds no reading logic beyond the delegation.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.TourInfo =
      ShmeUpcomingMatchesQuery.TourInfo.invoke(responseReader)
}
