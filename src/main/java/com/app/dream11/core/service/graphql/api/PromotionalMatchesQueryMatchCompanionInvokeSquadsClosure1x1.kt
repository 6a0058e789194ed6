/*
 * Per-element reader for a squads list; each list item is read as an object and converted to a
 * PromotionalMatchesQuery.Squad through its reader constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object PromotionalMatchesQueryMatchCompanionInvokeSquadsClosure1x1 :
    ((ResponseReader.ListItemReader) -> PromotionalMatchesQuery.Squad) {
  override fun invoke(reader: ResponseReader.ListItemReader): PromotionalMatchesQuery.Squad =
      reader.readObject { squadReader -> PromotionalMatchesQuery.Squad(squadReader) }
}
