package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the Tour companion parser to the ResponseFieldMapper interface; every read is delegated.
 */
public class ContestInfoQueryTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestInfoQuery.Tour> {
  public override fun map(responseReader: ResponseReader): ContestInfoQuery.Tour =
      ContestInfoQuery.Tour.invoke(responseReader)
}
