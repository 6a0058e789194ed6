package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that builds a TourMatch from the response reader by delegating to its companion factory.
 */
class PromotionalMatchesQueryTourMatchCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): PromotionalMatchesQuery.TourMatch =
      PromotionalMatchesQuery.TourMatch.invoke(responseReader)
}
