package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the ProfilePic companion parser to the onPlayFromUri mapper interface, adding no logic.
 */
class MiniProfileQueryProfilePicCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.ProfilePic =
      MiniProfileQuery.ProfilePic.invoke(responseReader)
}
