package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes PageInfo's companion invoke as a ResponseMapper for callers needing the mapper
 * interface.
 */
class ShmeUpcomingMatchesQueryPageInfoCompanionMapperInlinedInvokeClosure : ResponseMapper<ShmeUpcomingMatchesQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.PageInfo = ShmeUpcomingMatchesQuery.PageInfo.invoke(responseReader)
}
