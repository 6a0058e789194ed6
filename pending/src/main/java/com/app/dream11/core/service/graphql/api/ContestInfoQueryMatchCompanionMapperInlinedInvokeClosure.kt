package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts the Match companion parser to the onPlayFromUri interface; every read is delegated.
 */
public class ContestInfoQueryMatchCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.Match> {
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.Match? =
      ContestInfoQuery.Match.invoke(responseReader)
}
