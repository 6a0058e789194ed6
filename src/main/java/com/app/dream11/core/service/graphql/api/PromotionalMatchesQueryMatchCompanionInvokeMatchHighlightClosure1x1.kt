/*
 * Singleton lambda that turns a reader on a match highlight object into a MatchHighlight by
 * passing the reader to its constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryMatchCompanionInvokeMatchHighlightClosure1x1 :
    ((ResponseReader) -> PromotionalMatchesQuery.MatchHighlight) {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.MatchHighlight =
      PromotionalMatchesQuery.MatchHighlight(reader)
}
