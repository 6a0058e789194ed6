package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper handed to the reader wherever a CommonMatchesStats object is read; parsing stays in
 * CommonMatchesStats.invoke.
 */
public class ProfileQueryCommonMatchesStatsCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.CommonMatchesStats> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.CommonMatchesStats =
      ProfileQuery.CommonMatchesStats.invoke(responseReader)
}
