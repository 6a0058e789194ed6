package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that builds a Tour1 from the response reader by delegating to its companion factory.
 */
class PromotionalMatchesQueryTour1CompanionMapperInlinedInvokeClosure : onPlayFromUri<PromotionalMatchesQuery.Tour1> {
  override fun map(responseReader: onPlayFromSearch): PromotionalMatchesQuery.Tour1 =
      PromotionalMatchesQuery.Tour1.invoke(responseReader)
}
