/*
 * Builds an Edge from a response through Apollo's ResponseFieldMapper interface, forwarding the
 * reader unchanged to Edge.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeUpcomingMatchesQuery.Edge> {
  override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Edge =
      HomeUpcomingMatchesQuery.Edge.invoke(responseReader)
}
