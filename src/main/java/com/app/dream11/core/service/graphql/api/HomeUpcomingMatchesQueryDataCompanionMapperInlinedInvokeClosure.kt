/*
 * Builds the query's top-level Data from a response through Apollo's ResponseFieldMapper
 * interface, forwarding the reader unchanged to Data.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<HomeUpcomingMatchesQuery.Data> {
  override fun map(responseReader: ResponseReader): HomeUpcomingMatchesQuery.Data =
      HomeUpcomingMatchesQuery.Data.invoke(responseReader)
}
