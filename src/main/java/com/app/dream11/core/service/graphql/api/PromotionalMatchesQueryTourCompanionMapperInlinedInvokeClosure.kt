package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that builds a Tour from the response reader by delegating to its companion factory.
 */
class PromotionalMatchesQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri<PromotionalMatchesQuery.Tour> {
  override fun map(responseReader: onPlayFromSearch): PromotionalMatchesQuery.Tour =
      PromotionalMatchesQuery.Tour.invoke(responseReader)
}
