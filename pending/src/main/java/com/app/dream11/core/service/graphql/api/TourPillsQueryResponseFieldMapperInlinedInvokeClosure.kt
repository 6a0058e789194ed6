package com.app.dream11.core.service.graphql.api

import common.ResponseInput
import common.ResponseMapper

/**
 * Reads the whole response as TourPillsQuery.Data; the cast to T is unchecked, so callers must ask
 * for that type.
 */
public class TourPillsQueryResponseFieldMapperInlinedInvokeClosure : ResponseMapper {
  public override fun <T : kotlin.Any?> map(responseReader: ResponseInput): T =
      TourPillsQuery.Data.invoke(responseReader) as T
}
