/*
 * Stateless Function1 building a ContestShareQuery.Squad from a reader; the match squads-list
 * closure passes it to readObject.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchSquadReader : Function1<ResponseReader, ContestShareQuery.Squad> {

  override fun invoke(reader: ResponseReader): ContestShareQuery.Squad = ContestShareQuery.Squad.invoke(reader)
}
