package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.Data> {
  /**
   * Entry mapper for the root Data object of the response.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.Data =
      TourPillsQuery.Data.invoke(responseReader)
}
