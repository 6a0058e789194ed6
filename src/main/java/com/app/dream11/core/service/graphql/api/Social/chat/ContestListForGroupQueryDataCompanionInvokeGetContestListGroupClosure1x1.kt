/*
 * Function object that turns a ResponseReader into a GetContestListGroup through that type's
 * companion invoke. It can be passed wherever a (ResponseReader) -> GetContestListGroup function
 * is needed, and one shared instance serves every call.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryDataCompanionInvokeGetContestListGroupClosure1x1 :
    Lambda<ContestListForGroupQuery.GetContestListGroup>(1),
    Function1<ResponseReader,
    ContestListForGroupQuery.GetContestListGroup> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.GetContestListGroup {
    return ContestListForGroupQuery.GetContestListGroup.invoke(reader)
  }
}
