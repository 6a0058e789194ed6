package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the ChannelInfo companion parser to the ResponseFieldMapper interface, adding no logic.
 */
class MiniProfileQueryChannelInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MiniProfileQuery.ChannelInfo> {
  override fun map(responseReader: ResponseReader): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(responseReader)
}
