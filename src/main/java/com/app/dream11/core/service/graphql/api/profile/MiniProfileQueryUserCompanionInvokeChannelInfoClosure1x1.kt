package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Builds the nested channel info object by delegating straight to the companion invoke.
 */
internal object MiniProfileQueryUserCompanionInvokeChannelInfoClosure1x1 :
    (onPlayFromSearch) -> MiniProfileQuery.ChannelInfo {
  override operator fun invoke(reader: onPlayFromSearch): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(reader)
}
