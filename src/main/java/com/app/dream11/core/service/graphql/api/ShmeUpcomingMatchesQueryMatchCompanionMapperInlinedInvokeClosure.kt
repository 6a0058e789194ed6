package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class ShmeUpcomingMatchesQueryMatchCompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.Match> {
  /**
   * Delegates to the Match companion's invoke, adapting it to the mapper interface.
   */
  public override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Match = ShmeUpcomingMatchesQuery.Match.invoke(responseReader)
}
