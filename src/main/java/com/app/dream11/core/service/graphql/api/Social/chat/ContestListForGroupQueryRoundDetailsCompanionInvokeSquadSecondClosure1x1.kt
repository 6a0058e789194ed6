/*
 * Function object that builds a ContestListForGroupQuery.SquadSecond from a ResponseReader through
 * the SquadSecond companion invoke. One shared object instance serves every call.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryRoundDetailsCompanionInvokeSquadSecondClosure1x1 :
    Lambda<ContestListForGroupQuery.SquadSecond>(1),
    Function1<ResponseReader,
    ContestListForGroupQuery.SquadSecond> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadSecond {
    return ContestListForGroupQuery.SquadSecond.invoke(reader)
  }
}
