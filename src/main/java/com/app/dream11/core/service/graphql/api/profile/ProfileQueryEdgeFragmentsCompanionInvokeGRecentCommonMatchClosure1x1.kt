/*
 * A stateless singleton function that builds the GRecentCommonMatch fragment model from a
 * ResponseReader by delegating to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.apollographql.apollo.api.internal.ResponseReader

internal object ProfileQueryEdgeFragmentsCompanionInvokeGRecentCommonMatchClosure1x1 : Function1<ResponseReader,
    GRecentCommonMatch> {
  override fun invoke(reader: ResponseReader): GRecentCommonMatch = GRecentCommonMatch.invoke(reader)
}
