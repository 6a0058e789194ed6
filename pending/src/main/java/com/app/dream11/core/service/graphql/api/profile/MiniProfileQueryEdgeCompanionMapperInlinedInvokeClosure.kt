package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the Edge companion parser to the onPlayFromUri mapper interface.
 */
class MiniProfileQueryEdgeCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.Edge =
      MiniProfileQuery.Edge.invoke(responseReader)
}
