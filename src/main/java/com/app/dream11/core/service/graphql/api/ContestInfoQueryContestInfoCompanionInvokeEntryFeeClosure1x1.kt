package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless singleton wrapping EntryFee parsing as a function value for nested object reads.
 */
internal object ContestInfoQueryContestInfoCompanionInvokeEntryFeeClosure1x1 : Function1<onPlayFromSearch, ContestInfoQuery.EntryFee> {
  override fun invoke(reader: onPlayFromSearch):
      ContestInfoQuery.EntryFee = ContestInfoQuery.EntryFee.invoke(reader)
}
