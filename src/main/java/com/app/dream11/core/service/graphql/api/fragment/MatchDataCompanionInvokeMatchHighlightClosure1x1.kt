/*
 * Stateless singleton function that builds a MatchData.MatchHighlight from a ResponseReader by
 * passing the reader straight to the companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataCompanionInvokeMatchHighlightClosure1x1 : Function1<ResponseReader, MatchData.MatchHighlight> {
  override fun invoke(reader: ResponseReader): MatchData.MatchHighlight =
      MatchData.MatchHighlight.invoke(reader)
}
