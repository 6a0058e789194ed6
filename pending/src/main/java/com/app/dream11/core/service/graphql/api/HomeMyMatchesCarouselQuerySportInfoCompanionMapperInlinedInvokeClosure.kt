package com.app.dream11.core.service.graphql.api

import lib.ResponseReader
import lib.ResponseFieldMapper

/**
 * Mapper for a SportInfo object; the result is cast to T without a check.
 */
class HomeMyMatchesCarouselQuerySportInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
  override fun <T> map(responseReader: ResponseReader): T =
      HomeMyMatchesCarouselQuery.SportInfo.invoke(responseReader) as T
}
