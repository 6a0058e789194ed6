package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the ChannelInfo companion parser to the onPlayFromUri mapper interface, adding no logic.
 */
class MiniProfileQueryChannelInfoCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(responseReader)
}
