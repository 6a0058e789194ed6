/*
 * Lets Apollo's field mapping build a Match by passing the whole response reader to the Match
 * companion invoke; it holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ShmeUpcomingMatchesQueryMatchCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Match> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Match = ShmeUpcomingMatchesQuery.Match.invoke(responseReader)
}
