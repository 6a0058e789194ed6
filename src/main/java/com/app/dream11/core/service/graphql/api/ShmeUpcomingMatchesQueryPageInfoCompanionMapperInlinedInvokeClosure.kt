package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes PageInfo's companion invoke as a ResponseFieldMapper for callers needing the mapper
 * interface.
 */
class ShmeUpcomingMatchesQueryPageInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.PageInfo = ShmeUpcomingMatchesQuery.PageInfo.invoke(responseReader)
}
