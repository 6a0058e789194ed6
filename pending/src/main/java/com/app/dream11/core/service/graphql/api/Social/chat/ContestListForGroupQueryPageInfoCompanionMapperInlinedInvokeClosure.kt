package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper that hands the reader to the PageInfo parser.
 */
class ContestListForGroupQueryPageInfoCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return ContestListForGroupQuery.PageInfo.invoke(responseReader)
  }
}
