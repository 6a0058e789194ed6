package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch
import o.onPlayFromUri

/**
 * Mapper that builds a Tour from the response reader by delegating to its companion factory.
 */
class PromotionalMatchesQueryTourCompanionMapperInlinedInvokeClosure : onPlayFromUri {
  override fun map(responseReader: onPlayFromSearch): PromotionalMatchesQuery.Tour =
      PromotionalMatchesQuery.Tour.invoke(responseReader)
}
