/*
 * Gives Apollo a ResponseFieldMapper for ContestSummary2. The map call hands the reader to
 * ContestSummary2.invoke, which reads the fields, and it keeps no state, so one instance can serve
 * repeated parses.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.ContestSummary2
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ShmeUpcomingMatchesQueryContestSummary2CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.ContestSummary2> {
  override fun map(responseReader: ResponseReader): ContestSummary2 = ContestSummary2.invoke(responseReader)
}
