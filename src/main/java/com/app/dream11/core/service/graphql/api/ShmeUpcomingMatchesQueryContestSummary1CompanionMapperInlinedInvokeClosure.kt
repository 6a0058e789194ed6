/*
 * Gives Apollo a ResponseFieldMapper for ContestSummary1. The map call returns whatever
 * ContestSummary1.invoke builds from the reader, and any read failure there propagates to the
 * caller unchanged.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryContestSummary1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary1> {
  override fun map(responseReader: ResponseReader): ContestSummary1 = ContestSummary1.invoke(responseReader)
}
