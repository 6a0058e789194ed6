/*
 * A stateless Function1 object that reads the MatchData fragment from a ResponseReader by
 * delegating to MatchData.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.fragment.MatchData

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataQueryMatchFragmentsCompanionInvokeMatchDataClosure1x1 :
    Function1<ResponseReader, MatchData> {
  public override fun invoke(reader: ResponseReader): MatchData = MatchData.invoke(reader)
}
