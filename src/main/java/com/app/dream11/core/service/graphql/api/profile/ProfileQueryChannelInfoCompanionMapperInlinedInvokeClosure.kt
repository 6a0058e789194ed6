package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper handed to the reader wherever a ChannelInfo object is read; parsing stays in
 * ChannelInfo.invoke.
 */
public class ProfileQueryChannelInfoCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.ChannelInfo> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.ChannelInfo =
      ProfileQuery.ChannelInfo.invoke(responseReader)
}
