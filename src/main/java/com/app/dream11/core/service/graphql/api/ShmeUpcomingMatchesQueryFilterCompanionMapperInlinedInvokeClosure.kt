/*
 * Adapts Filter.invoke to ResponseFieldMapper, so a ResponseReader positioned on a filter object
 * yields a ShmeUpcomingMatchesQuery.Filter. It holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryFilterCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Filter> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.Filter.invoke(responseReader)
}
