/*
 * Adapts EntryFee.invoke to ResponseFieldMapper, turning a ResponseReader into a
 * ShmeUpcomingMatchesQuery.EntryFee. The mapper holds no state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryEntryFeeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EntryFee> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.EntryFee.invoke(responseReader)
}
