/*
 * Adapts Apollo's response-mapping interface to TourPillsQuery.Data by passing the whole reader to
 * Data.invoke and casting the result to Data.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class TourPillsQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<TourPillsQuery.Data> {
  public override fun map(responseReader: ResponseReader): TourPillsQuery.Data =
      TourPillsQuery.Data.invoke(responseReader) as TourPillsQuery.Data
}
