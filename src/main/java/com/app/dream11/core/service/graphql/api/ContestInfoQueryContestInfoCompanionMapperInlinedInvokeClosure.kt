package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

/**
 * Adapts ContestInfo's companion parser to the ResponseFieldMapper interface, delegating all
 * reading.
 */
public class ContestInfoQueryContestInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestInfoQuery.ContestInfo> {
  /**
   * Declared nullable per the interface, though this delegate's return type is not.
   */
  public override fun map(responseReader: ResponseReader): ContestInfoQuery.ContestInfo =
      ContestInfoQuery.ContestInfo.invoke(responseReader)
}
