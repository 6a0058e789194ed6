/*
 * Maps a reader on a match object to PromotionalMatchesQuery.Match; the mapper holds no fields and
 * creates a fresh Match for each call to map.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PromotionalMatchesQueryMatchCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<PromotionalMatchesQuery.Match> {
  override fun map(responseReader: ResponseReader): PromotionalMatchesQuery.Match =
      PromotionalMatchesQuery.Match(responseReader)
}
