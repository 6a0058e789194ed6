/*
 * Adapts Flag parsing to the ResponseFieldMapper interface. map hands the ResponseReader to
 * GRecentPerformance.Flag.invoke and returns the Flag unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class GRecentPerformanceFlagCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<GRecentPerformance.Flag> {
    override fun map(responseReader: ResponseReader): GRecentPerformance.Flag = GRecentPerformance.Flag.invoke(responseReader)
}
