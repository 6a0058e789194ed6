/*
 * ResponseFieldMapper for Tour with no state of its own; map passes the ResponseReader to
 * Tour.invoke and returns that Tour.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Tour
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQueryTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Tour> {
  override fun map(responseReader: ResponseReader): Tour = Tour.invoke(responseReader)
}
