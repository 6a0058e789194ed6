package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the Tour companion parser to the onPlayFromUri interface; every read is delegated.
 */
public class ContestInfoQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.Tour> {
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.Tour? =
      ContestInfoQuery.Tour.invoke(responseReader)
}
