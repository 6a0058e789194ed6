/*
 * A stateless Function1 object that turns a ResponseReader into a MatchDataQuery.Tour by handing
 * the reader to Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataQueryDataCompanionInvokeTourClosure1x1 :
    Function1<ResponseReader, MatchDataQuery.Tour> {
  public override fun invoke(reader: ResponseReader): MatchDataQuery.Tour =
      MatchDataQuery.Tour.invoke(reader)
}
