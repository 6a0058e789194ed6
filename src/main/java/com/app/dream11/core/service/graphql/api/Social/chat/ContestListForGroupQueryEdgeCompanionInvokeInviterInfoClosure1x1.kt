/*
 * Function object that reads a ContestListForGroupQuery.InviterInfo from a ResponseReader by
 * delegating to the InviterInfo companion invoke; its Lambda arity of 1 matches the single reader
 * parameter.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryEdgeCompanionInvokeInviterInfoClosure1x1 :
    Lambda<ContestListForGroupQuery.InviterInfo>(1),
    Function1<ResponseReader,
    ContestListForGroupQuery.InviterInfo> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.InviterInfo {
    return ContestListForGroupQuery.InviterInfo.invoke(reader)
  }
}
