/*
 * A stateless Function1 object that reads a MatchDataQuery.Match from a ResponseReader by handing
 * the reader to Match.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataQueryTourCompanionInvokeMatchClosure1x1 :
    Function1<ResponseReader, MatchDataQuery.Match> {
  public override fun invoke(reader: ResponseReader): MatchDataQuery.Match =
      MatchDataQuery.Match.invoke(reader)
}
