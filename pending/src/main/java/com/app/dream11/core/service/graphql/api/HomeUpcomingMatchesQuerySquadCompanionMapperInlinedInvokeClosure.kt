package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Squad
import lib.ResponseFieldMapper
import lib.ResponseReader

class HomeUpcomingMatchesQuerySquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Squad> {
  /**
   * Delegates to the Squad factory to satisfy the mapper interface.
   */
  override fun map(responseReader: ResponseReader): Squad? = Squad.invoke(responseReader)
}
