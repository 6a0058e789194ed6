/*
 * Adapts the TourList companion's invoke operator to Apollo's ResponseFieldMapper, so reading a
 * response object yields a TourPillsQuery.TourList.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryTourListCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.TourList> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.TourList =
      TourPillsQuery.TourList.invoke(responseReader)
}
