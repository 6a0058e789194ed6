/*
 * Singleton function that parses the ContestInfo object out of a ResponseReader, forwarding the
 * reader unchanged to ContestInfoQuery.ContestInfo.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestInfoQueryDataCompanionInvokeContestInfoClosure1x1 : Function1<ResponseReader, ContestInfoQuery.ContestInfo> {
  override fun invoke(reader: ResponseReader):
      ContestInfoQuery.ContestInfo = ContestInfoQuery.ContestInfo.invoke(reader)
}
