/*
 * Adapts Tour parsing to the ResponseFieldMapper interface. map hands the ResponseReader to
 * GRecentPerformance.Tour.invoke and returns the Tour unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentPerformanceTourCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecentPerformance.Tour> {
    override fun map(responseReader: ResponseReader): GRecentPerformance.Tour = GRecentPerformance.Tour.invoke(responseReader)
}
