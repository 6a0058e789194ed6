/*
 * Builds a Flag from a response through Apollo's ResponseFieldMapper interface, forwarding the
 * reader unchanged to Flag.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeUpcomingMatchesQuery.Flag> {
  override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Flag =
      HomeUpcomingMatchesQuery.Flag.invoke(responseReader)
}
