/*
 * Exposes HomeMatch.invoke as a function object, so list item readers such as
 * HomeUpcomingMatchesQuerySiteCompanionInvokeHomeMatchesClosure1x1 can pass it to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.HomeMatch
import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeMatchReader : (ResponseReader) -> HomeMatch {
  override fun invoke(reader: ResponseReader): HomeMatch = HomeMatch.invoke(reader)
}
