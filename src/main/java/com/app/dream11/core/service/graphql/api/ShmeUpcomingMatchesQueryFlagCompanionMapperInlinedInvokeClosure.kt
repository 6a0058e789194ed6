/*
 * Adapts Flag.invoke to ResponseFieldMapper, mapping a ResponseReader to a
 * ShmeUpcomingMatchesQuery.Flag. The mapper keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.Flag.invoke(responseReader)
}
