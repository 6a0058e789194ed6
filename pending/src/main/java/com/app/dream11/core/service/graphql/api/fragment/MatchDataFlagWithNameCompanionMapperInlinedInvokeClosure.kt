package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts MatchData.FlagWithName's companion parser to ResponseFieldMapper so it can be passed
 * wherever a mapper is expected.
 */
class MatchDataFlagWithNameCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.FlagWithName> {
  public override fun map(responseReader: ResponseReader): MatchData.FlagWithName =
      MatchData.FlagWithName.invoke(responseReader)
}
