/*
 * Gives LiveBroadcast a ResponseFieldMapper form, so code that expects a mapper can parse a live
 * broadcast object by constructing LiveBroadcast from the reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQueryLiveBroadcastCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<PromotionalMatchesQuery.LiveBroadcast> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.LiveBroadcast =
      PromotionalMatchesQuery.LiveBroadcast(responseReader)
}
