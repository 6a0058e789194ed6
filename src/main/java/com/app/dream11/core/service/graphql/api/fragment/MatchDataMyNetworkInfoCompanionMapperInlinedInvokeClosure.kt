/*
 * Wraps MatchData.MyNetworkInfo's companion invoke as an Apollo ResponseFieldMapper, so a
 * MyNetworkInfo can be built from a ResponseReader wherever a mapper instance is required.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataMyNetworkInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.MyNetworkInfo> {
  public override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo =
      MatchData.MyNetworkInfo.invoke(responseReader)
}
