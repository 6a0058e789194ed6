/*
 * Adapts ProfileQuery.ChannelInfo's companion invoke to Apollo's ResponseFieldMapper, so a
 * mapper-based caller can build a ChannelInfo from a reader.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ProfileQueryChannelInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.ChannelInfo> {
  override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo =
      ProfileQuery.ChannelInfo.invoke(responseReader)
}
