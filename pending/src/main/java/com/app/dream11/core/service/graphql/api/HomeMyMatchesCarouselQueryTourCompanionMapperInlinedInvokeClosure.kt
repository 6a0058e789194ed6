package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

class HomeMyMatchesCarouselQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri<HomeMyMatchesCarouselQuery.Tour?> {
  /**
   * The result may be null, because this mapper's declared type is nullable Tour.
   */
  override fun map(responseReader: onPlayFromSearch): HomeMyMatchesCarouselQuery.Tour? =
      HomeMyMatchesCarouselQuery.Tour.invoke(responseReader)
}
