package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that builds a Tour1 from the response reader by delegating to its companion factory.
 */
class PromotionalMatchesQueryTour1CompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): PromotionalMatchesQuery.Tour1 =
      PromotionalMatchesQuery.Tour1.invoke(responseReader)
}
