/*
 * Passes a response reader straight to RecentCommonMatches.invoke, so the nested recent common
 * matches object can be read wherever a function from reader to value is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.profile.ProfileQuery.RecentCommonMatches
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryUserCompanionInvokeRecentCommonMatchesClosure1x1 : Function1<ResponseReader, RecentCommonMatches> {
  override fun invoke(reader: ResponseReader): RecentCommonMatches = RecentCommonMatches.invoke(reader)
}
