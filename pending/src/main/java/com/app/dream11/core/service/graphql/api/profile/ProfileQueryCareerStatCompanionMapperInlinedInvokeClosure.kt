package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper handed to the reader wherever a CareerStat object is read; parsing stays in
 * CareerStat.invoke.
 */
public class ProfileQueryCareerStatCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.CareerStat> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.CareerStat =
      ProfileQuery.CareerStat.invoke(responseReader)
}
