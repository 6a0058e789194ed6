package com.app.dream11.core.service.graphql.api

import lib.ResponseReader
import lib.ResponseFieldMapper

/**
 * Mapper for a FlagWithName object; the result is cast to T without a check.
 */
class HomeMyMatchesCarouselQueryFlagWithNameCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
  override fun <T> map(responseReader: ResponseReader): T =
      HomeMyMatchesCarouselQuery.FlagWithName.invoke(responseReader) as T
}
