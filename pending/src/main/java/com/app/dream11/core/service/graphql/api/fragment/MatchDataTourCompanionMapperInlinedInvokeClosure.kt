package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

public class MatchDataTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.Tour> {
  /**
   * Delegates to Tour's companion invoke, so the reader reads the Tour fields there.
   */
  public override fun map(responseReader: ResponseReader): MatchData.Tour =
      MatchData.Tour.invoke(responseReader)
}
