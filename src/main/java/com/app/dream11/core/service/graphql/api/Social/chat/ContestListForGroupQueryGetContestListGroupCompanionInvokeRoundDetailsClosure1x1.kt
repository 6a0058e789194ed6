/*
 * Function object that builds a ContestListForGroupQuery.RoundDetails from a ResponseReader
 * through the RoundDetails companion invoke. The result is returned exactly as invoke produces it.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryGetContestListGroupCompanionInvokeRoundDetailsClosure1x1 :
    Lambda<ContestListForGroupQuery.RoundDetails>(1),
    Function1<ResponseReader,
    ContestListForGroupQuery.RoundDetails> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.RoundDetails {
    return ContestListForGroupQuery.RoundDetails.invoke(reader)
  }
}
