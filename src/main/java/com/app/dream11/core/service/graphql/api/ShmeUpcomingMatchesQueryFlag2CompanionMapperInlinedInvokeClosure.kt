/*
 * Adapts Flag2.invoke to ResponseFieldMapper, mapping a ResponseReader to a
 * ShmeUpcomingMatchesQuery.Flag2. The mapper keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryFlag2CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Flag2> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.Flag2.invoke(responseReader)
}
