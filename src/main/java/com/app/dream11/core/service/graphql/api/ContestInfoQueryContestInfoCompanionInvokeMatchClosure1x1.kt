/*
 * Stateless singleton function that builds a ContestInfoQuery.Match from a ResponseReader, leaving
 * all field reading to Match.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestInfoQueryContestInfoCompanionInvokeMatchClosure1x1 : Function1<ResponseReader, ContestInfoQuery.Match> {
  override fun invoke(reader: ResponseReader):
      ContestInfoQuery.Match = ContestInfoQuery.Match.invoke(reader)
}
