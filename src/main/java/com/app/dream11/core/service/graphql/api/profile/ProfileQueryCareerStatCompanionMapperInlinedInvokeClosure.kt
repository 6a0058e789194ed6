package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper handed to the reader wherever a CareerStat object is read; parsing stays in
 * CareerStat.invoke.
 */
public class ProfileQueryCareerStatCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.CareerStat> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(responseReader)
}
