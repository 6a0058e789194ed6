/*
 * Adapts BestUserTeam.invoke to Apollo's ResponseFieldMapper interface, so code that needs a
 * mapper object can build a BestUserTeam from a response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.BestUserTeam
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentCommonMatchBestUserTeamCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<BestUserTeam> {
  override fun map(responseReader: ResponseReader): BestUserTeam = BestUserTeam.invoke(responseReader)
}
