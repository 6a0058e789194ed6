package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the Awards companion parser to the onPlayFromUri mapper interface.
 */
class MiniProfileQueryAwardsCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.Awards =
      MiniProfileQuery.Awards.invoke(responseReader)
}
