/*
 * Stateless Function1 that turns a ResponseReader into a ContestShareQuery.EntryFee by calling the
 * EntryFee companion's invoke directly.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestShareQueryContestCompanionInvokeEntryFeeClosure1x1 : Function1<ResponseReader, ContestShareQuery.EntryFee> {

  override fun invoke(reader: ResponseReader): ContestShareQuery.EntryFee = ContestShareQuery.EntryFee.invoke(reader)
}
