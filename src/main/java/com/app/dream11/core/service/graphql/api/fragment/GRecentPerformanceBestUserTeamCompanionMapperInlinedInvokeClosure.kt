/*
 * Makes BestUserTeam parsing usable wherever a ResponseFieldMapper is expected. map passes the
 * ResponseReader unchanged to GRecentPerformance.BestUserTeam.invoke and returns that object, with
 * no state or checks of its own.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentPerformanceBestUserTeamCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.BestUserTeam> {
    override fun map(responseReader: ResponseReader):
            com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance.BestUserTeam =
        GRecentPerformance.BestUserTeam.invoke(responseReader)
}
