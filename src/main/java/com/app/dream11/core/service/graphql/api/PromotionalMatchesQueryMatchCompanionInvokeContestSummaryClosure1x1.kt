/*
 * Function object that builds a ContestSummary from a reader already positioned on that object; it
 * takes a plain reader, not a list item reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryMatchCompanionInvokeContestSummaryClosure1x1 :
    ((ResponseReader) -> PromotionalMatchesQuery.ContestSummary) {
  override fun invoke(reader: ResponseReader): PromotionalMatchesQuery.ContestSummary =
      PromotionalMatchesQuery.ContestSummary(reader)
}
