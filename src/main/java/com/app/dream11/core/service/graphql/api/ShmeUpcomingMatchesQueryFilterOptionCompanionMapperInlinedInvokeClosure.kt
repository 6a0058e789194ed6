/*
 * Adapts FilterOption.invoke to ResponseFieldMapper, turning a ResponseReader into a
 * ShmeUpcomingMatchesQuery.FilterOption. The mapper keeps no state between calls.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryFilterOptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.FilterOption> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.FilterOption.invoke(responseReader)
}
