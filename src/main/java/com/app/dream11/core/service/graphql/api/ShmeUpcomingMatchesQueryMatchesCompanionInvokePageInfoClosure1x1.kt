/*
 * Builds a PageInfo from a ResponseReader through its companion invoke, packaged as a function
 * value for reading the nested page info object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ShmeUpcomingMatchesQueryMatchesCompanionInvokePageInfoClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.PageInfo> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.PageInfo =
      ShmeUpcomingMatchesQuery.PageInfo.invoke(reader)
}
