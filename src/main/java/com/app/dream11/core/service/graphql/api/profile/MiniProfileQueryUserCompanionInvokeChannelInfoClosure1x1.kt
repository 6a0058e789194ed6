/*
 * Reads User's nested ChannelInfo object by passing the reader unchanged to ChannelInfo's
 * companion invoke, with no list-item step.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object MiniProfileQueryUserCompanionInvokeChannelInfoClosure1x1 :
    (ResponseReader) -> MiniProfileQuery.ChannelInfo {
  override operator fun invoke(reader: ResponseReader): MiniProfileQuery.ChannelInfo =
      MiniProfileQuery.ChannelInfo.invoke(reader)
}
