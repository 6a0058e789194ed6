/*
 * Adapts parsing of the whole GRecentPerformance fragment to the ResponseFieldMapper interface.
 * map forwards the reader to GRecentPerformance.invoke and returns the result unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentPerformanceCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecentPerformance> {
    override fun map(responseReader: ResponseReader): GRecentPerformance =
        GRecentPerformance.invoke(responseReader)
}
