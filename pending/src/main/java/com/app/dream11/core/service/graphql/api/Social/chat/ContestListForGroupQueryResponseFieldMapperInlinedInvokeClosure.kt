package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Top-level response mapper: parses the whole response into Data.
 */
class ContestListForGroupQueryResponseFieldMapperInlinedInvokeClosure : ResponseFieldMapper<Any?> {
  override fun map(responseReader: ResponseReader): Any? {
    return ContestListForGroupQuery.Data.invoke(responseReader)
  }
}
