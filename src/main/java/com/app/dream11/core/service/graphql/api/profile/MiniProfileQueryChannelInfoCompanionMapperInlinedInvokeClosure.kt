package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the ChannelInfo companion parser to the onPlayFromUri mapper interface, adding no logic.
 */
class MiniProfileQueryChannelInfoCompanionMapperInlinedInvokeClosure : onPlayFromUri<MiniProfileQuery.ChannelInfo> {
  override fun map(responseReader: onPlayFromSearch): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(responseReader)
}
