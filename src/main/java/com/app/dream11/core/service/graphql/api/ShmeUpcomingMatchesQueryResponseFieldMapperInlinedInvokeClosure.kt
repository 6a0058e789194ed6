/*
 * Wraps the Data companion's invoke in a ResponseFieldMapper, so Apollo can build the query's root
 * Data from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ShmeUpcomingMatchesQueryResponseFieldMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.Data> {
  /**
   * Does no reading itself: every field read happens inside Data.invoke.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Data =
      ShmeUpcomingMatchesQuery.Data.invoke(responseReader)
}
