package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the Match companion parser to the onPlayFromUri interface; every read is delegated.
 */
public class ContestInfoQueryMatchCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.Match> {
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.Match =
      ContestInfoQuery.Match.invoke(responseReader)
}
