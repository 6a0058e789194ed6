package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper that hands the reader to the InviterInfo parser.
 */
class ContestListForGroupQueryInviterInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return ContestListForGroupQuery.InviterInfo.invoke(responseReader)
  }
}
