package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes PageInfo1's companion invoke as a ResponseFieldMapper for callers needing the mapper
 * interface.
 */
class ShmeUpcomingMatchesQueryPageInfo1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.PageInfo1> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.PageInfo1 = ShmeUpcomingMatchesQuery.PageInfo1.invoke(responseReader)
}
