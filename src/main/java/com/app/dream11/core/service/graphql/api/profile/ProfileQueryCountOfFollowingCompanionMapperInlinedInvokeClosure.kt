package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper handed to the reader wherever a CountOfFollowing object is read; parsing stays in
 * CountOfFollowing.invoke.
 */
public class ProfileQueryCountOfFollowingCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.CountOfFollowing> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.CountOfFollowing =
      ProfileQuery.CountOfFollowing.invoke(responseReader)
}
