/*
 * Reads one list item as a nested object and turns it into a HomeMatch by passing that object's
 * reader to HomeMatchReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.HomeMatch
import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQuerySiteCompanionInvokeHomeMatchesClosure1x1 : (ResponseReader.ListItemReader) -> HomeMatch {
  override fun invoke(reader: ResponseReader.ListItemReader): HomeMatch = reader.readObject(HomeMatchReader)
}
