/*
 * Exposes the companion invoke of ProfileQuery.RecentMatches as an Apollo ResponseFieldMapper, and
 * each map call forwards its reader unchanged to that invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryRecentMatchesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.RecentMatches> {
  override fun map(reader: ResponseReader): ProfileQuery.RecentMatches =
      ProfileQuery.RecentMatches.invoke(reader)
}
