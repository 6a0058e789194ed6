/*
 * Function object mapping a reader positioned on a live broadcast object to a new
 * PromotionalMatchesQuery.LiveBroadcast built from that same reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryMatchCompanionInvokeLiveBroadcastClosure1x1 :
    ((ResponseReader) -> PromotionalMatchesQuery.LiveBroadcast) {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast(reader)
}
