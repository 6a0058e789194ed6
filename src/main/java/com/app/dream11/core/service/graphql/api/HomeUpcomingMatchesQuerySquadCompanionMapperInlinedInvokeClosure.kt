/*
 * Wraps Squad.invoke in a ResponseFieldMapper with no state, so map returns whatever Squad.invoke
 * builds from the given ResponseReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Squad
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class HomeUpcomingMatchesQuerySquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Squad> {
  override fun map(responseReader: ResponseReader): Squad = Squad.invoke(responseReader)
}
