/*
 * Wraps MatchData.Squad's companion invoke as an Apollo ResponseFieldMapper, so a Squad can be
 * built from a ResponseReader wherever a mapper instance is required.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataSquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.Squad> {
  public override fun map(responseReader: ResponseReader): MatchData.Squad =
      MatchData.Squad.invoke(responseReader)
}
