package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper handed to the reader wherever a CommonStat object is read; parsing stays in
 * CommonStat.invoke.
 */
public class ProfileQueryCommonStatCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.CommonStat> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.CommonStat =
      ProfileQuery.CommonStat.invoke(responseReader)
}
