package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class TourPillsQuerySiteCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.Site> {
  /**
   * Adapts the Site companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.Site =
      TourPillsQuery.Site.invoke(responseReader)
}
