/*
 * A stateless singleton function that builds ProfileQuery.ChannelInfo from a ResponseReader by
 * delegating to the companion invoke of ChannelInfo.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeChannelInfoClosure1x1 : Function1<ResponseReader, ProfileQuery.ChannelInfo> {
  override fun invoke(reader: ResponseReader): ProfileQuery.ChannelInfo =
      ProfileQuery.ChannelInfo.invoke(reader)
}
