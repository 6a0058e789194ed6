package com.app.dream11.core.service.graphql.api

import lib.ResponseReader
import lib.ResponseFieldMapper

/**
 * Mapper for a Flag object; the result is cast to T without a check.
 */
class HomeMyMatchesCarouselQueryFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
  override fun <T> map(responseReader: ResponseReader): T =
      HomeMyMatchesCarouselQuery.Flag.invoke(responseReader) as T
}
