package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as ResponseInput
import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper

/**
 * Reads the whole response as TourPillsQuery.Data; the cast to T is unchecked, so callers must ask
 * for that type.
 */
public class TourPillsQueryResponseFieldMapperInlinedInvokeClosure : ResponseMapper<TourPillsQuery.Data> {
  public override fun map(responseReader: ResponseInput): TourPillsQuery.Data =
      TourPillsQuery.Data.invoke(responseReader) as TourPillsQuery.Data
}
