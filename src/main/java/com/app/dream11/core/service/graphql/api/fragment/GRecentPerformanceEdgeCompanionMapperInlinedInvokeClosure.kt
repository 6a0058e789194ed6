/*
 * Adapts Edge parsing to the ResponseFieldMapper interface. map hands the ResponseReader to
 * GRecentPerformance.Edge.invoke and returns the Edge unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentPerformanceEdgeCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecentPerformance.Edge> {
    override fun map(responseReader: ResponseReader): GRecentPerformance.Edge = GRecentPerformance.Edge.invoke(responseReader)
}
