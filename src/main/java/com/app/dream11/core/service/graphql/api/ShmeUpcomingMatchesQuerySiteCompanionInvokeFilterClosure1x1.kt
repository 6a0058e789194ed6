/*
 * Reads one response list element as a Filter by calling readObject with SiteFilterReader, which
 * runs Filter's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQuerySiteCompanionInvokeFilterClosure1x1 :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.Filter> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.Filter = reader.readObject(SiteFilterReader)
}
