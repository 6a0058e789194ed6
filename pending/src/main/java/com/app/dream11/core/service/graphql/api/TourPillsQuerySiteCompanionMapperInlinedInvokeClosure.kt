package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class TourPillsQuerySiteCompanionMapperInlinedInvokeClosure : onPlayFromUri<TourPillsQuery.Site> {
  /**
   * Adapts the Site companion factory to the mapper interface.
   */
  override fun map(responseReader: onPlayFromSearch): TourPillsQuery.Site =
      TourPillsQuery.Site.invoke(responseReader)
}
