/*
 * Implements Apollo's ResponseFieldMapper for MatchHighlight by handing the reader straight to the
 * MatchHighlight companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQueryMatchHighlightCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<PromotionalMatchesQuery.MatchHighlight> {
  /**
   * Keeps no state of its own, so one instance can serve every map call.
   */
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight.invoke(responseReader)
}
