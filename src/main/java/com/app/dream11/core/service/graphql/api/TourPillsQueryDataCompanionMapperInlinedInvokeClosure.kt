/*
 * Adapts the Data companion's invoke operator to ResponseFieldMapper, turning the reader for the
 * query's root data into TourPillsQuery.Data.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryDataCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.Data> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.Data =
      TourPillsQuery.Data.invoke(responseReader)
}
