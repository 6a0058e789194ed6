/*
 * Supplies Apollo with the top-level mapper for this query: map passes the ResponseReader straight
 * to the Data companion invoke and returns what it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class PromotionalMatchesQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<PromotionalMatchesQuery.Data> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Data =
      PromotionalMatchesQuery.Data.invoke(responseReader)
}
