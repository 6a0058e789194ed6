/*
 * A function object that builds an OppTeamSummary by handing the ResponseReader it receives
 * straight to OppTeamSummary.invoke, returning that result unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.OppTeamSummary
import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentCommonMatchCompanionInvokeOppTeamSummaryClosure1x1: Function1<ResponseReader, OppTeamSummary> {
  public override fun invoke(reader: ResponseReader): OppTeamSummary = OppTeamSummary.invoke(reader)
}
