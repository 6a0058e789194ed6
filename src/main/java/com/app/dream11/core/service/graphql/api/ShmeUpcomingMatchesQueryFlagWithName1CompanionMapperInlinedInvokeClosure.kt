/*
 * Adapts FlagWithName1.invoke to ResponseFieldMapper, mapping a ResponseReader to a
 * ShmeUpcomingMatchesQuery.FlagWithName1. The mapper keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryFlagWithName1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName1> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.FlagWithName1.invoke(responseReader)
}
