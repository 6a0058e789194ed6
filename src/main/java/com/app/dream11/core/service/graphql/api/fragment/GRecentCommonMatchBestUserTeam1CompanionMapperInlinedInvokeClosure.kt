/*
 * Adapts BestUserTeam1.invoke to Apollo's ResponseFieldMapper interface, so code that needs a
 * mapper object can build a BestUserTeam1 from a response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.BestUserTeam1
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentCommonMatchBestUserTeam1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<BestUserTeam1> {
  override fun map(responseReader: ResponseReader): BestUserTeam1 = BestUserTeam1.invoke(responseReader)
}
