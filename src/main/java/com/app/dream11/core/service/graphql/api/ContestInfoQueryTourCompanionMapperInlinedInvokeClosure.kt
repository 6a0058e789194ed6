package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts the Tour companion parser to the onPlayFromUri interface; every read is delegated.
 */
public class ContestInfoQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.Tour> {
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.Tour =
      ContestInfoQuery.Tour.invoke(responseReader)
}
