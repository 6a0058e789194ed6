/*
 * Wraps SuggestedTours' companion invoke in a ResponseFieldMapper, so a SuggestedTours object can
 * be built from a response reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

public class ShmeUpcomingMatchesQuerySuggestedToursCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<ShmeUpcomingMatchesQuery.SuggestedTours> {
  /**
   * Only delegates, so this mapper has no state of its own.
   */
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.SuggestedTours =
      ShmeUpcomingMatchesQuery.SuggestedTours.invoke(responseReader)
}
