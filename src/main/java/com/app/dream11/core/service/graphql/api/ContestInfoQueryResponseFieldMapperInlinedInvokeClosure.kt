package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Response-level mapper that reads the whole Data object; same delegate as Data's own mapper.
 */
public class ContestInfoQueryResponseFieldMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.Data> {
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.Data =
      ContestInfoQuery.Data.invoke(responseReader)
}
