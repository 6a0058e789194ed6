package com.app.dream11.core.service.graphql.api

import lib.ResponseReader
import lib.ResponseFieldMapper

/**
 * Mapper for the Matches object; the result is cast to T without a check.
 */
class HomeMyMatchesCarouselQueryMatchesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
  override fun <T> map(responseReader: ResponseReader): T =
      HomeMyMatchesCarouselQuery.Matches.invoke(responseReader) as T
}
