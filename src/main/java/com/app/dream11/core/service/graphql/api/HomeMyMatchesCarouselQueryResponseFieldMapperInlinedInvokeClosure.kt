/*
 * Adapts Data.invoke to Apollo's ResponseFieldMapper interface, turning a response reader into
 * HomeMyMatchesCarouselQuery.Data.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class HomeMyMatchesCarouselQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Data> {
  /**
   * Holds no state; each call simply delegates.
   */
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Data =
      HomeMyMatchesCarouselQuery.Data.invoke(responseReader)
}
