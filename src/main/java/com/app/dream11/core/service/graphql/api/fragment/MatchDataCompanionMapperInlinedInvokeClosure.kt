/*
 * Wraps MatchData's companion invoke as an Apollo ResponseFieldMapper, turning a whole
 * ResponseReader into one MatchData instance per map call.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData> {
  public override fun map(responseReader: ResponseReader): MatchData = MatchData.invoke(responseReader)
}
