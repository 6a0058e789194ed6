/*
 * Wraps MatchData.MyNetworkInfo.Fragments' companion invoke as an Apollo ResponseFieldMapper, so
 * the nested fragment holder can be built from a ResponseReader wherever a mapper instance is
 * required.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataMyNetworkInfoFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.MyNetworkInfo.Fragments> {
  public override fun map(responseReader: ResponseReader): MatchData.MyNetworkInfo.Fragments =
      MatchData.MyNetworkInfo.Fragments.invoke(responseReader)
}
