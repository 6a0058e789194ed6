package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper handed to the reader wherever a Badges object is read; parsing stays in Badges.invoke.
 */
public class ProfileQueryBadgesCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.Badges> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.Badges = ProfileQuery.Badges.invoke(
      responseReader)
}
