/*
 * Exposes Edge parsing as a ResponseFieldMapper; map forwards the reader to Edge.invoke, the same
 * call AwardsEdgeParser makes, so both paths parse an edge identically.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the Edge companion parser to the ResponseFieldMapper interface.
 */
class MiniProfileQueryEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.Edge> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(responseReader)
}
