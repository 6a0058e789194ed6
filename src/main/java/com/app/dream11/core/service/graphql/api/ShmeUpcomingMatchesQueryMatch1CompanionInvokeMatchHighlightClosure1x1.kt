/*
 * Reads a MatchHighlight2 from a ResponseReader by forwarding to its companion invoke, packaged as
 * a function object that nested object reads can accept.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ShmeUpcomingMatchesQueryMatch1CompanionInvokeMatchHighlightClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.MatchHighlight2> {
  override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.MatchHighlight2 =
      ShmeUpcomingMatchesQuery.MatchHighlight2.invoke(reader)
}
