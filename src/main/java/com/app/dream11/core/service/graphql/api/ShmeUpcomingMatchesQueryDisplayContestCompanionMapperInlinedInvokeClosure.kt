/*
 * Gives Apollo a ResponseFieldMapper for DisplayContest. The map call forwards the reader to
 * DisplayContest.invoke, which does the field reading and can use the prize, fee, match and
 * winner-breakup reader functions above.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.DisplayContest
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryDisplayContestCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.DisplayContest> {
  override fun map(responseReader: ResponseReader): DisplayContest = DisplayContest.invoke(responseReader)
}
