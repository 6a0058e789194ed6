package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Function form of the Tour reader, passed where a Function1 is expected.
 */
internal object MatchDataQueryDataCompanionInvokeTourClosure1x1 :
    Function1<onPlayFromSearch, MatchDataQuery.Tour> {
  public override fun invoke(reader: onPlayFromSearch): MatchDataQuery.Tour =
      MatchDataQuery.Tour.invoke(reader)
}
