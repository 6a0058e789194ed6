/*
 * ResponseFieldMapper for ContestListForGroupQuery.InviterInfo; map delegates to the InviterInfo
 * companion invoke with the same reader and returns its result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryInviterInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.InviterInfo> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.InviterInfo {
    return ContestListForGroupQuery.InviterInfo.invoke(responseReader)
  }
}
