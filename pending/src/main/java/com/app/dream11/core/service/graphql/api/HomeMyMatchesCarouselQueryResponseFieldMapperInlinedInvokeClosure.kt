package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class HomeMyMatchesCarouselQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<HomeMyMatchesCarouselQuery.Data?> {
  /**
   * The interface allows null, but this override is always non-null Data.
   */
  override fun map(responseReader: onPlayFromSearch): HomeMyMatchesCarouselQuery.Data =
      HomeMyMatchesCarouselQuery.Data.invoke(responseReader)
}
