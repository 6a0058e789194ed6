package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch
import com.apollographql.apollo.api.internal.ResponseFieldMapper as onPlayFromUri

/**
 * Mapper that builds a TourMatch from the response reader by delegating to its companion factory.
 */
class PromotionalMatchesQueryTourMatchCompanionMapperInlinedInvokeClosure : onPlayFromUri<PromotionalMatchesQuery.TourMatch> {
  override fun map(responseReader: onPlayFromSearch): PromotionalMatchesQuery.TourMatch =
      PromotionalMatchesQuery.TourMatch.invoke(responseReader)
}
