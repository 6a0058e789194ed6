/*
 * ResponseFieldMapper for ContestListForGroupQuery.PageInfo; map delegates to the PageInfo
 * companion invoke with the same reader and returns its result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestListForGroupQueryPageInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ContestListForGroupQuery.PageInfo> {
  override fun map(responseReader: ResponseReader): ContestListForGroupQuery.PageInfo {
    return ContestListForGroupQuery.PageInfo.invoke(responseReader)
  }
}
