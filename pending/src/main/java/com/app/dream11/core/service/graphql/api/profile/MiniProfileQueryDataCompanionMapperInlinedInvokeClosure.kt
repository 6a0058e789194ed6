package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the Data companion parser, the top of the response, to the mapper interface.
 */
class MiniProfileQueryDataCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.Data =
      MiniProfileQuery.Data.invoke(responseReader)
}
