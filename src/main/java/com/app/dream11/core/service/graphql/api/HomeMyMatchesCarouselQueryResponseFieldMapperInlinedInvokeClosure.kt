package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class HomeMyMatchesCarouselQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<HomeMyMatchesCarouselQuery.Data> {
  /**
   * The interface allows null, but this override is always non-null Data.
   */
  override fun map(responseReader: onPlayFromSearch): HomeMyMatchesCarouselQuery.Data =
      HomeMyMatchesCarouselQuery.Data.invoke(responseReader)
}
