/*
 * A function object that builds a BestUserTeam1 by passing the given ResponseReader to
 * BestUserTeam1.invoke and returning that result unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.BestUserTeam1
import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentCommonMatchOppTeamSummaryCompanionInvokeBestUserTeamClosure1x1: Function1<ResponseReader, BestUserTeam1> {
  public override fun invoke(reader: ResponseReader): BestUserTeam1 = BestUserTeam1.invoke(reader)
}
