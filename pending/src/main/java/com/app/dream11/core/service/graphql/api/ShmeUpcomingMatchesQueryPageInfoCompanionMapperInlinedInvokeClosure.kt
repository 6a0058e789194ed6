package com.app.dream11.core.service.graphql.api

import o.ResponseMapper
import o.ResponseReader

/**
 * Exposes PageInfo's companion invoke as a ResponseMapper for callers needing the mapper
 * interface.
 */
class ShmeUpcomingMatchesQueryPageInfoCompanionMapperInlinedInvokeClosure : ResponseMapper<ShmeUpcomingMatchesQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.PageInfo = ShmeUpcomingMatchesQuery.PageInfo.invoke(responseReader)
}
