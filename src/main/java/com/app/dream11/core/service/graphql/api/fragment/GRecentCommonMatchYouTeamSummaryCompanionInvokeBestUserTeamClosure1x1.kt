/*
 * A function object that builds a BestUserTeam by passing the given ResponseReader to
 * BestUserTeam.invoke and returning that result unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch.BestUserTeam
import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentCommonMatchYouTeamSummaryCompanionInvokeBestUserTeamClosure1x1: Function1<ResponseReader, BestUserTeam> {
  public override fun invoke(reader: ResponseReader): BestUserTeam = BestUserTeam.invoke(reader)
}
