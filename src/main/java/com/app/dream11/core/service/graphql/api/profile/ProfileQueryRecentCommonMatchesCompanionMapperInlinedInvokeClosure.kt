/*
 * Exposes the companion invoke of ProfileQuery.RecentCommonMatches as an Apollo
 * ResponseFieldMapper, and map keeps no state and forwards its reader unchanged to that invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ProfileQueryRecentCommonMatchesCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ProfileQuery.RecentCommonMatches> {
  override fun map(reader: ResponseReader): ProfileQuery.RecentCommonMatches =
      ProfileQuery.RecentCommonMatches.invoke(reader)
}
