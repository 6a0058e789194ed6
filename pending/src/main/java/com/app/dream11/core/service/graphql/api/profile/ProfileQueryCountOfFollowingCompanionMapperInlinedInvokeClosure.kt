package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper handed to the reader wherever a CountOfFollowing object is read; parsing stays in
 * CountOfFollowing.invoke.
 */
public class ProfileQueryCountOfFollowingCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.CountOfFollowing> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.CountOfFollowing =
      ProfileQuery.CountOfFollowing.invoke(responseReader)
}
