/*
 * Passes a response reader straight to RecentPerformance.invoke, so the nested recent performance
 * object can be read where a reader-to-value function is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentPerformance
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeRecentPerformanceClosure1x1 : Function1<ResponseReader, RecentPerformance> {
  override fun invoke(reader: ResponseReader): RecentPerformance = RecentPerformance.invoke(reader)
}
