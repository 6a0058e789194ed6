/*
 * Adapts the Squad companion's invoke operator to ResponseFieldMapper, turning a response reader
 * into a TourPillsQuery.Squad with no state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQuerySquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.Squad> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.Squad =
      TourPillsQuery.Squad.invoke(responseReader)
}
