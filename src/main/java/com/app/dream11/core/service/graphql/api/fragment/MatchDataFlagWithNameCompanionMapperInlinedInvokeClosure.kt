/*
 * Wraps MatchData.FlagWithName's companion invoke as an Apollo ResponseFieldMapper, so a
 * FlagWithName can be built from a ResponseReader wherever a mapper instance is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataFlagWithNameCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.FlagWithName> {
  public override fun map(responseReader: ResponseReader): MatchData.FlagWithName =
      MatchData.FlagWithName.invoke(responseReader)
}
