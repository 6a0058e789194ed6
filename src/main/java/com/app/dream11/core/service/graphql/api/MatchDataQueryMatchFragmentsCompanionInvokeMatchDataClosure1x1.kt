package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.fragment.MatchData

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Function form that reads the MatchData fragment from the same reader as the enclosing Match.
 */
internal object MatchDataQueryMatchFragmentsCompanionInvokeMatchDataClosure1x1 :
    Function1<onPlayFromSearch, MatchData> {
  public override fun invoke(reader: onPlayFromSearch): MatchData = MatchData.invoke(reader)
}
