/*
 * Function object that builds a ContestListForGroupQuery.SquadFirst from a ResponseReader through
 * the SquadFirst companion invoke. One shared object instance serves every call.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import kotlin.jvm.internal.Lambda
import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestListForGroupQueryRoundDetailsCompanionInvokeSquadFirstClosure1x1 :
    Lambda<ContestListForGroupQuery.SquadFirst>(1),
    Function1<ResponseReader,
    ContestListForGroupQuery.SquadFirst> {
  override fun invoke(reader: ResponseReader): ContestListForGroupQuery.SquadFirst {
    return ContestListForGroupQuery.SquadFirst.invoke(reader)
  }
}
