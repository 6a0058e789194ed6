/*
 * Function object that builds a ContestListForGroupQuery.PageInfo from a ResponseReader through
 * the PageInfo companion invoke. It is used where a (ResponseReader) -> PageInfo function is
 * expected.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryGetContestListGroupCompanionInvokePageInfoClosure1x1 :
    Lambda<ContestListForGroupQuery.PageInfo>(1),
    Function1<ResponseReader,
    ContestListForGroupQuery.PageInfo> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.PageInfo {
    return ContestListForGroupQuery.PageInfo.invoke(reader)
  }
}
