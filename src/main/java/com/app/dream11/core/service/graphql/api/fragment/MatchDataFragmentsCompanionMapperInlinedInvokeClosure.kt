/*
 * Wraps MatchData.Fragments' companion invoke as an Apollo ResponseFieldMapper, building the
 * fragment holder from a ResponseReader each time map is called.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataFragmentsCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.Fragments> {
  public override fun map(responseReader: ResponseReader): MatchData.Fragments =
      MatchData.Fragments.invoke(responseReader)
}
