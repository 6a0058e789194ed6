package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class HomeMyMatchesCarouselQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri<HomeMyMatchesCarouselQuery.Tour> {
  /**
   * The result may be null, because this mapper's declared type is nullable Tour.
   */
  override fun map(responseReader: onPlayFromSearch): HomeMyMatchesCarouselQuery.Tour =
      HomeMyMatchesCarouselQuery.Tour.invoke(responseReader)
}
