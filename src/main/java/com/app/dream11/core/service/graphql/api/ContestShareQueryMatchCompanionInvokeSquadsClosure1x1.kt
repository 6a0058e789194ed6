/*
 * Reads one element of a squads list: readObject on the ListItemReader is handed MatchSquadReader,
 * which builds each ContestShareQuery.Squad.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestShareQueryMatchCompanionInvokeSquadsClosure1x1 : Function1<ResponseReader.ListItemReader, ContestShareQuery.Squad> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.Squad = reader.readObject(MatchSquadReader)
}
