package com.app.dream11.core.service.graphql.api.profile

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper handed to the reader wherever a CommonMatches object is read; parsing stays in
 * CommonMatches.invoke.
 */
public class ProfileQueryCommonMatchesCompanionMapperInlinedInvokeClosure : onPlayFromUri<ProfileQuery.CommonMatches> {
  override fun map(responseReader: onPlayFromSearch): ProfileQuery.CommonMatches =
      ProfileQuery.CommonMatches.invoke(responseReader)
}
