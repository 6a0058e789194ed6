/*
 * A stateless singleton function that builds ProfileQuery.CommonMatches from a ResponseReader
 * through the companion invoke of CommonMatches.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryRecentCommonMatchesCompanionInvokeCommonMatchesClosure1x1 : Function1<ResponseReader,
    ProfileQuery.CommonMatches> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CommonMatches =
      ProfileQuery.CommonMatches.invoke(reader)
}
