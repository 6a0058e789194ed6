/*
 * Adapts Tour.invoke to Apollo's ResponseFieldMapper, turning a response reader into a
 * HomeMyMatchesCarouselQuery.Tour object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class HomeMyMatchesCarouselQueryTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Tour> {
  /**
   * Stateless delegation; the reading logic lives in Tour.invoke.
   */
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Tour =
      HomeMyMatchesCarouselQuery.Tour.invoke(responseReader)
}
