package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Adapts ContestInfo's companion parser to the onPlayFromUri mapper interface, delegating all
 * reading.
 */
public class ContestInfoQueryContestInfoCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.ContestInfo> {
  /**
   * Declared nullable per the interface, though this delegate's return type is not.
   */
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.ContestInfo? =
      ContestInfoQuery.ContestInfo.invoke(responseReader)
}
