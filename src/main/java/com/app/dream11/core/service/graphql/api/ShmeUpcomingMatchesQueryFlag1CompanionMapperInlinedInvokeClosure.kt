/*
 * Adapts Flag1.invoke to ResponseFieldMapper, mapping a ResponseReader to a
 * ShmeUpcomingMatchesQuery.Flag1. The mapper keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryFlag1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag1> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.Flag1.invoke(responseReader)
}
