package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the Edge companion parser to the onPlayFromUri mapper interface.
 */
class MiniProfileQueryEdgeCompanionMapperInlinedInvokeClosure : onPlayFromUri<MiniProfileQuery.Edge> {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(responseReader)
}
