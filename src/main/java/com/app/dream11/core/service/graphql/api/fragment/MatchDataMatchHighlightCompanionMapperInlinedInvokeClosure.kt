/*
 * Wraps MatchData.MatchHighlight's companion invoke as an Apollo ResponseFieldMapper, so a
 * MatchHighlight can be built from a ResponseReader wherever a mapper instance is required.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataMatchHighlightCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.MatchHighlight> {
  public override fun map(responseReader: ResponseReader): MatchData.MatchHighlight =
      MatchData.MatchHighlight.invoke(responseReader)
}
