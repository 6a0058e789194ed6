/*
 * Adapts EntryFee.invoke into a shared function object taking a ResponseReader, so a nested
 * entry-fee object becomes an EntryFee.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.EntryFee
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryDisplayContestCompanionInvokeEntryFeeClosure1x1 : Function1<ResponseReader,EntryFee> {
  override fun invoke(reader: ResponseReader): EntryFee = EntryFee.invoke(reader)
}
