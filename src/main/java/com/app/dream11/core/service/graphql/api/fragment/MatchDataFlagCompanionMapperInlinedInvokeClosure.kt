/*
 * Wraps MatchData.Flag's companion invoke as an Apollo ResponseFieldMapper, so a Flag can be read
 * wherever a mapper instance is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<MatchData.Flag> {
  public override fun map(responseReader: ResponseReader): MatchData.Flag =
      MatchData.Flag.invoke(responseReader)
}
