package com.app.dream11.core.service.graphql.api

import lib.ResponseReader
import lib.ResponseFieldMapper

/**
 * Mapper for one Edge; the unchecked cast to T fails only where the caller expects another type.
 */
class HomeMyMatchesCarouselQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper {
  override fun <T> map(responseReader: ResponseReader): T =
      HomeMyMatchesCarouselQuery.Edge.invoke(responseReader) as T
}
