/*
 * Adapts Squad parsing to the ResponseFieldMapper interface. map hands the ResponseReader to
 * GRecentPerformance.Squad.invoke and returns the Squad unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentPerformanceSquadCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecentPerformance.Squad> {
    override fun map(responseReader: ResponseReader): GRecentPerformance.Squad = GRecentPerformance.Squad.invoke(responseReader)
}
