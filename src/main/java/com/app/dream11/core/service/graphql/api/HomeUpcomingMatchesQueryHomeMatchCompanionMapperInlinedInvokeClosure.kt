/*
 * Builds a HomeMatch from a response through Apollo's ResponseFieldMapper interface, forwarding
 * the reader unchanged to HomeMatch.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryHomeMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeUpcomingMatchesQuery.HomeMatch> {
  override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.HomeMatch =
      HomeUpcomingMatchesQuery.HomeMatch.invoke(responseReader)
}
