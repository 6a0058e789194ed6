/*
 * Exposes BestUserTeam parsing as a ResponseReader-to-object function value. invoke simply
 * delegates to GRecentPerformance.BestUserTeam.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object GRecentPerformanceEdgeCompanionInvokeBestUserTeamClosure1x1 : Function1<ResponseReader, GRecentPerformance.BestUserTeam> {
    override fun invoke(reader: ResponseReader): GRecentPerformance.BestUserTeam = GRecentPerformance.BestUserTeam.invoke(reader)
}
