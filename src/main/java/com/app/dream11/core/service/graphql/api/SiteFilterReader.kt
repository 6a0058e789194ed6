/*
 * Function object delegating to Filter's companion invoke; the Filter list-element reader passes
 * it to readObject for each element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteFilterReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.Filter> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.Filter =
      ShmeUpcomingMatchesQuery.Filter.invoke(reader)
}
