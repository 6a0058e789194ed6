package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.YouTeamSummary
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the companion invoke to the mapper interface so YouTeamSummary can be read.
 */
class GRecentCommonMatchYouTeamSummaryCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<YouTeamSummary> {
  override fun map(responseReader: ResponseReader): YouTeamSummary = YouTeamSummary.invoke(responseReader)
}
