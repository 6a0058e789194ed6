/*
 * A stateless singleton function that builds ProfileQuery.RecentMatches from a ResponseReader by
 * passing the reader to the companion invoke of RecentMatches.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryRecentPerformanceCompanionInvokeRecentMatchesClosure1x1 : Function1<ResponseReader, ProfileQuery.RecentMatches>
    {
  override fun invoke(reader: ResponseReader): ProfileQuery.RecentMatches =
      ProfileQuery.RecentMatches.invoke(reader)
}
