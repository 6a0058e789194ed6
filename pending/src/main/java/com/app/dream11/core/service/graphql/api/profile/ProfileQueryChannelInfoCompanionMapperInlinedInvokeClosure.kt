package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper handed to the reader wherever a ChannelInfo object is read; parsing stays in
 * ChannelInfo.invoke.
 */
public class ProfileQueryChannelInfoCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.ChannelInfo> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.ChannelInfo =
      ProfileQuery.ChannelInfo.invoke(responseReader)
}
