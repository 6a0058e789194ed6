/*
 * Reads one list element of a GraphQL response as a SharedBanner object, with
 * ContestShareQueryTourCompanionInvokeSharedBannerClosure1x1x1 passed as the reader for that
 * object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestShareQueryTourCompanionInvokeSharedBannerClosure1x1 :
    Function1<ResponseReader.ListItemReader, ContestShareQuery.SharedBanner> {
  public override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.SharedBanner =
      reader.readObject<ContestShareQuery.SharedBanner>(ContestShareQueryTourCompanionInvokeSharedBannerClosure1x1x1)
}
