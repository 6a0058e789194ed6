package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the User companion parser to the onPlayFromUri mapper interface.
 */
class MiniProfileQueryUserCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.User =
      MiniProfileQuery.User.invoke(responseReader)
}
