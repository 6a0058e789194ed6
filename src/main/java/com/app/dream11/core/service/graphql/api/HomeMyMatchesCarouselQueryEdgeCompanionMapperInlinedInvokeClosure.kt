/*
 * ResponseFieldMapper for Edge: map passes the reader to the Edge companion's invoke, the same
 * path EdgeReader takes, but exposed through the mapper interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class HomeMyMatchesCarouselQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeMyMatchesCarouselQuery.Edge> {
  override fun map(responseReader: ResponseReader): HomeMyMatchesCarouselQuery.Edge =
      HomeMyMatchesCarouselQuery.Edge.invoke(responseReader) as HomeMyMatchesCarouselQuery.Edge
}
