/*
 * Adapts FlagWithName2.invoke to ResponseFieldMapper, mapping a ResponseReader to a
 * ShmeUpcomingMatchesQuery.FlagWithName2. The mapper keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryFlagWithName2CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName2> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.FlagWithName2.invoke(responseReader)
}
