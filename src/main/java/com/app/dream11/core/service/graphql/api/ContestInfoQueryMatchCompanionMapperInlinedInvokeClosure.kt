package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts the Match companion parser to the ResponseFieldMapper interface; every read is delegated.
 */
public class ContestInfoQueryMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestInfoQuery.Match> {
  public override fun map(responseReader: ResponseReader): ContestInfoQuery.Match =
      ContestInfoQuery.Match.invoke(responseReader)
}
