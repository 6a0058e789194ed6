package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.BestUserTeam
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the companion invoke to the mapper interface so BestUserTeam can be read from a response.
 */
class GRecentCommonMatchBestUserTeamCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<BestUserTeam> {
  override fun map(responseReader: ResponseReader): BestUserTeam = BestUserTeam.invoke(responseReader)
}
