/*
 * Wraps MatchData.LiveBroadcast's companion invoke as an Apollo ResponseFieldMapper, so a
 * LiveBroadcast can be built from a ResponseReader wherever a mapper instance is required.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataLiveBroadcastCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.LiveBroadcast> {
  public override fun map(responseReader: ResponseReader): MatchData.LiveBroadcast =
      MatchData.LiveBroadcast.invoke(responseReader)
}
