/*
 * Stateless Function1 that turns a ResponseReader into a ContestShareQuery.SharedBanner by calling
 * the SharedBanner companion's invoke with that reader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestShareQueryTourCompanionInvokeSharedBannerClosure1x1x1 : Function1<ResponseReader, ContestShareQuery.SharedBanner> {

  override fun invoke(reader: ResponseReader): ContestShareQuery.SharedBanner =
      ContestShareQuery.SharedBanner.invoke(reader)
}
