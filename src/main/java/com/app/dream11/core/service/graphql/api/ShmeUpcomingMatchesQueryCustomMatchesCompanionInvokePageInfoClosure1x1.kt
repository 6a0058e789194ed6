/*
 * Adapts PageInfo1.invoke into a shared function object that takes a ResponseReader, so a nested
 * page-info object can be read into a PageInfo1.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.ShmeUpcomingMatchesQuery.PageInfo1
import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryCustomMatchesCompanionInvokePageInfoClosure1x1 : Function1<ResponseReader,PageInfo1> {
  override fun invoke(reader: ResponseReader): PageInfo1 = PageInfo1.invoke(reader)
}
