package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentPerformance
import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Reads the RecentPerformance object by handing the reader straight to its companion factory.
 */
internal object ProfileQueryUserCompanionInvokeRecentPerformanceClosure1x1 : Function1<onPlayFromSearch, RecentPerformance> {
  override fun invoke(reader: onPlayFromSearch): RecentPerformance = RecentPerformance.invoke(reader)
}
