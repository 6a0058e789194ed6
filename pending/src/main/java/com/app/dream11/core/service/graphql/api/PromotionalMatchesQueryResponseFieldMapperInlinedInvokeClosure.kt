package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Top-level mapper that turns the whole response into Data.
 */
class PromotionalMatchesQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
