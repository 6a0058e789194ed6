package com.app.dream11.core.service.graphql.api.fragment

import common.ResponseFieldMapper
import common.ResponseReader

/**
 * Exposes GRecentPerformance's companion invoke as a ResponseFieldMapper for reading the whole
 * fragment.
 */
class GRecentPerformanceCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecentPerformance> {
    override fun map(responseReader: ResponseReader): GRecentPerformance =
        GRecentPerformance.invoke(responseReader)
}
