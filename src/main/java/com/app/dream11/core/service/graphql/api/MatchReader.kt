/*
 * Wraps the Match companion invoke as a singleton function object that turns a ResponseReader into
 * a Match, so list readers can reuse it.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchReader : (ResponseReader) -> PromotionalMatchesQuery.Match {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.Match =
      PromotionalMatchesQuery.Match.invoke(reader)
}
