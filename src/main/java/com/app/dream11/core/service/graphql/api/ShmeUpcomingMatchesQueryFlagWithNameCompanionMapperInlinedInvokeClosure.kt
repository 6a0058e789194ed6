/*
 * Adapts FlagWithName.invoke to ResponseFieldMapper, mapping a ResponseReader to a
 * ShmeUpcomingMatchesQuery.FlagWithName. The mapper keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryFlagWithNameCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FlagWithName> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.FlagWithName.invoke(responseReader)
}
