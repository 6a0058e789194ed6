package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the companion invoke to the ResponseFieldMapper interface so the reader can build
 * highlights.
 */
class PromotionalMatchesQueryMatchHighlightCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PromotionalMatchesQuery.MatchHighlight> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight.invoke(responseReader)
}
