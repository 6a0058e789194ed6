/*
 * Adapts Contest parsing to Apollo's ResponseFieldMapper interface: map hands the reader unchanged
 * to the ContestListForGroupQuery.Contest companion invoke and returns whatever that builds.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryContestCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.Contest> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.Contest {
    return ContestListForGroupQuery.Contest.invoke(responseReader)
  }
}
