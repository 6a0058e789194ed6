package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.Flag
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the companion invoke to the mapper interface so Flag can be read.
 */
class GRecentCommonMatchFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<Flag> {
  override fun map(responseReader: ResponseReader): Flag = Flag.invoke(responseReader)
}
