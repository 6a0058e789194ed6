/*
 * Reads one element of a Match list by asking the ListItemReader for a nested object and parsing
 * it with MatchReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryTourMatchCompanionInvokeMatchesClosure1x1 :
    (ResponseReader.ListItemReader) -> PromotionalMatchesQuery.Match {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Match =
      reader.readObject(MatchReader)
}
