package com.app.dream11.core.service.graphql.api

import lib.ResponseReader
import lib.ResponseFieldMapper

/**
 * Mapper for a MatchHighlight object; the result is cast to T without a check.
 */
class HomeMyMatchesCarouselQueryMatchHighlightCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
  override fun <T> map(responseReader: ResponseReader): T =
      HomeMyMatchesCarouselQuery.MatchHighlight.invoke(responseReader) as T
}
