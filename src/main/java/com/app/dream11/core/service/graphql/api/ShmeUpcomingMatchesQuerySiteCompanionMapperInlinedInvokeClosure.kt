package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Exposes Site's companion invoke as a ResponseFieldMapper for callers needing the mapper interface.
 */
class ShmeUpcomingMatchesQuerySiteCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.Site> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.Site = ShmeUpcomingMatchesQuery.Site.invoke(responseReader)
}
