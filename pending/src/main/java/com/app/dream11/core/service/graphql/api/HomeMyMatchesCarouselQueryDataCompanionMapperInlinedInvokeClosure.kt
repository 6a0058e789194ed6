package com.app.dream11.core.service.graphql.api

import lib.ResponseReader
import lib.ResponseFieldMapper

/**
 * Lets the library read the Data root; the cast to T is unchecked, so callers must request Data.
 */
class HomeMyMatchesCarouselQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
  override fun <T> map(responseReader: ResponseReader): T =
      HomeMyMatchesCarouselQuery.Data.invoke(responseReader) as T
}
