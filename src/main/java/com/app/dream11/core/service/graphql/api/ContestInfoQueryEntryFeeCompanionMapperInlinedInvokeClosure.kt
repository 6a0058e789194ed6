package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts EntryFee's companion parser to the onPlayFromUri mapper interface, delegating all
 * reading.
 */
public class ContestInfoQueryEntryFeeCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.EntryFee> {
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.EntryFee =
      ContestInfoQuery.EntryFee.invoke(responseReader)
}
