package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Adapts ContestInfo's companion parser to the onPlayFromUri mapper interface, delegating all
 * reading.
 */
public class ContestInfoQueryContestInfoCompanionMapperInlinedInvokeClosure : onPlayFromUri<ContestInfoQuery.ContestInfo> {
  /**
   * Declared nullable per the interface, though this delegate's return type is not.
   */
  public override fun map(responseReader: onPlayFromSearch): ContestInfoQuery.ContestInfo =
      ContestInfoQuery.ContestInfo.invoke(responseReader)
}
