package com.app.dream11.core.service.graphql.api

import lib.ResponseReader
import lib.ResponseFieldMapper

/**
 * Mapper for a Squad object; the result is cast to T without a check.
 */
class HomeMyMatchesCarouselQuerySquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
  override fun <T> map(responseReader: ResponseReader): T =
      HomeMyMatchesCarouselQuery.Squad.invoke(responseReader) as T
}
