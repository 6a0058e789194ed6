/*
 * Function object that reads one ContestListForGroupQuery.Contest from a ResponseReader by calling
 * the Contest companion invoke; being an object, one instance serves every call.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryEdgeCompanionInvokeContestClosure1x1 :
    Lambda<ContestListForGroupQuery.Contest>(1),
    Function1<ResponseReader, ContestListForGroupQuery.Contest> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.Contest {
    return ContestListForGroupQuery.Contest.invoke(reader)
  }
}
