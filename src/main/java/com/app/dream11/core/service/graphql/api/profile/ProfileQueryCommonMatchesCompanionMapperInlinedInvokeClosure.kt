package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper handed to the reader wherever a CommonMatches object is read; parsing stays in
 * CommonMatches.invoke.
 */
public class ProfileQueryCommonMatchesCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.CommonMatches> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.CommonMatches =
      ProfileQuery.CommonMatches.invoke(responseReader)
}
