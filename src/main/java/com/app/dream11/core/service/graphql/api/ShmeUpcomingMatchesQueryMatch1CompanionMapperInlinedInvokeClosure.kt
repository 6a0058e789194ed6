package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

class ShmeUpcomingMatchesQueryMatch1CompanionMapperInlinedInvokeClosure : onPlayFromUri<ShmeUpcomingMatchesQuery.Match1> {
  /**
   * Delegates to the Match1 companion's invoke, adapting it to the mapper interface.
   */
  public override fun map(responseReader: onPlayFromSearch): ShmeUpcomingMatchesQuery.Match1 = ShmeUpcomingMatchesQuery.Match1.invoke(responseReader)
}
