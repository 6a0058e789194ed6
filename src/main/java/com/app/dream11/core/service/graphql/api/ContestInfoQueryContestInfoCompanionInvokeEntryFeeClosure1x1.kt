/*
 * Singleton function that parses an entry-fee object from a ResponseReader by delegating entirely
 * to ContestInfoQuery.EntryFee.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestInfoQueryContestInfoCompanionInvokeEntryFeeClosure1x1 : Function1<ResponseReader, ContestInfoQuery.EntryFee> {
  override fun invoke(reader: ResponseReader):
      ContestInfoQuery.EntryFee = ContestInfoQuery.EntryFee.invoke(reader)
}
