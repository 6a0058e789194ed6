package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper handed to the reader wherever a CountOfFollowers object is read; parsing stays in
 * CountOfFollowers.invoke.
 */
public class ProfileQueryCountOfFollowersCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.CountOfFollowers> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.CountOfFollowers =
      ProfileQuery.CountOfFollowers.invoke(responseReader)
}
