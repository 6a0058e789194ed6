package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.DisplayContest
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Wraps DisplayContest.invoke as a ResponseFieldMapper; it keeps no state, so a single instance
 * can be shared.
 */
class ShmeUpcomingMatchesQueryDisplayContestCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.DisplayContest?> {
  override fun map(responseReader: ResponseReader): DisplayContest = DisplayContest.invoke(responseReader)
}
