/*
 * A function object that builds a YouTeamSummary by handing the ResponseReader it receives
 * straight to YouTeamSummary.invoke, returning that result unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.YouTeamSummary
import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentCommonMatchCompanionInvokeYouTeamSummaryClosure1x1: Function1<ResponseReader, YouTeamSummary> {
  public override fun invoke(reader: ResponseReader): YouTeamSummary = YouTeamSummary.invoke(reader)
}
