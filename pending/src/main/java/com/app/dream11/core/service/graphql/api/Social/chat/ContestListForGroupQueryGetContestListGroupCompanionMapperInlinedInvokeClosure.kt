package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper that hands the reader to the GetContestListGroup parser.
 */
class ContestListForGroupQueryGetContestListGroupCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return ContestListForGroupQuery.GetContestListGroup.invoke(responseReader)
  }
}
