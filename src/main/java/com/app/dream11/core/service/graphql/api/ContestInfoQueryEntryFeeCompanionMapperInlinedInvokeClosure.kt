package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts EntryFee's companion parser to the ResponseFieldMapper interface, delegating all
 * reading.
 */
public class ContestInfoQueryEntryFeeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestInfoQuery.EntryFee> {
  public override fun map(responseReader: ResponseReader): ContestInfoQuery.EntryFee =
      ContestInfoQuery.EntryFee.invoke(responseReader)
}
