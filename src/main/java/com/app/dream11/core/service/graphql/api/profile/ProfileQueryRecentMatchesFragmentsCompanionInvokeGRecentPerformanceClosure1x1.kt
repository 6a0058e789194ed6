/*
 * A stateless singleton function that builds the GRecentPerformance fragment model from a
 * ResponseReader by delegating to the companion invoke of GRecentPerformance.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentPerformance
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryRecentMatchesFragmentsCompanionInvokeGRecentPerformanceClosure1x1 : Function1<ResponseReader,
    GRecentPerformance> {
  override fun invoke(reader: ResponseReader): GRecentPerformance = GRecentPerformance.invoke(reader)
}
