package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQueryFlagCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.Flag> {
  /**
   * Adapts the Flag companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.Flag =
      TourPillsQuery.Flag.invoke(responseReader)
}
