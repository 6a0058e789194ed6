/*
 * Adapts EffectiveEntryFee.invoke into a shared, stateless function object, so a nested
 * effective-entry-fee object is read into an EffectiveEntryFee.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.EffectiveEntryFee
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeEffectiveEntryFeeClosure1x1 : Function1<ResponseReader,EffectiveEntryFee> {
  override fun invoke(reader: ResponseReader): EffectiveEntryFee = EffectiveEntryFee.invoke(reader)
}
