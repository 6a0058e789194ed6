/*
 * Singleton Function1 that reads a ContestInfoQuery.Tour from a ResponseReader by handing the
 * reader straight to Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestInfoQueryContestInfoCompanionInvokeTourClosure1x1 : Function1<ResponseReader, ContestInfoQuery.Tour> {
  override fun invoke(reader: ResponseReader): ContestInfoQuery.Tour =
      ContestInfoQuery.Tour.invoke(reader)
}
