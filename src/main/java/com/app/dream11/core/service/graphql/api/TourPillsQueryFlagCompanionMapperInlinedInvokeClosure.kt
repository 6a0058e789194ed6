/*
 * Adapts the Flag companion's invoke operator to ResponseFieldMapper, turning a response reader
 * into a TourPillsQuery.Flag with no state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class TourPillsQueryFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.Flag> {
  override fun map(responseReader: ResponseReader): TourPillsQuery.Flag =
      TourPillsQuery.Flag.invoke(responseReader)
}
