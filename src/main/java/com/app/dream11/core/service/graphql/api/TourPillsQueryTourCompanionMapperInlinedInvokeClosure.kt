/*
 * Adapts the Tour companion's invoke operator to ResponseFieldMapper, turning a response reader
 * into a TourPillsQuery.Tour with no state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.Tour> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.Tour =
      TourPillsQuery.Tour.invoke(responseReader)
}
