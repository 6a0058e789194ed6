/*
 * Adapts EffectiveEntryFee.invoke to the ResponseFieldMapper interface, so a ResponseReader can be
 * mapped to a ShmeUpcomingMatchesQuery.EffectiveEntryFee. It holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryEffectiveEntryFeeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.EffectiveEntryFee> {
  override fun map(responseReader: ResponseReader) =
      ShmeUpcomingMatchesQuery.EffectiveEntryFee.invoke(responseReader)
}
