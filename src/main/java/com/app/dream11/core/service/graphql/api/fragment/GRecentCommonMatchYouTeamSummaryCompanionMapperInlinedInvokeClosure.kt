/*
 * Adapts YouTeamSummary.invoke to Apollo's ResponseFieldMapper interface, so code that needs a
 * mapper object can build a YouTeamSummary from a response reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.YouTeamSummary
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentCommonMatchYouTeamSummaryCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<YouTeamSummary> {
  override fun map(responseReader: ResponseReader): YouTeamSummary = YouTeamSummary.invoke(responseReader)
}
