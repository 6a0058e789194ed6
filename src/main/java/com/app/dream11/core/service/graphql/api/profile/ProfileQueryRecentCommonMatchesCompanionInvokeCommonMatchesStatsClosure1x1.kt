/*
 * A stateless singleton function that builds ProfileQuery.CommonMatchesStats from a ResponseReader
 * by passing the reader to the companion invoke of CommonMatchesStats.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryRecentCommonMatchesCompanionInvokeCommonMatchesStatsClosure1x1 : Function1<ResponseReader,
    ProfileQuery.CommonMatchesStats> {
  override fun invoke(reader: ResponseReader): ProfileQuery.CommonMatchesStats =
      ProfileQuery.CommonMatchesStats.invoke(reader)
}
