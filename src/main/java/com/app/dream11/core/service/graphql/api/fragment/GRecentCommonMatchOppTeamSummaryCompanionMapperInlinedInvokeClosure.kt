/*
 * Adapts OppTeamSummary.invoke to Apollo's ResponseFieldMapper interface, so code that needs a
 * mapper object can build an OppTeamSummary from a response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.OppTeamSummary
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentCommonMatchOppTeamSummaryCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<OppTeamSummary> {
  override fun map(responseReader: ResponseReader): OppTeamSummary = OppTeamSummary.invoke(responseReader)
}
