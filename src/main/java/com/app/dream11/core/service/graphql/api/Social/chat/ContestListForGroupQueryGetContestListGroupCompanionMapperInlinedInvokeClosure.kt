/*
 * ResponseFieldMapper for GetContestListGroup: map hands the reader to that type's companion
 * invoke and returns the built value, letting mapper-based callers parse this field.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryGetContestListGroupCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.GetContestListGroup> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.GetContestListGroup {
    return ContestListForGroupQuery.GetContestListGroup.invoke(responseReader)
  }
}
