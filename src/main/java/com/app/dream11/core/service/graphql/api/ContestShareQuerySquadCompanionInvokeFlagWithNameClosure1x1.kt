/*
 * Reads one element of a named-flag list: readObject on the ListItemReader is handed
 * FlagWithNameReader, which builds each ContestShareQuery.FlagWithName.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestShareQuerySquadCompanionInvokeFlagWithNameClosure1x1 : Function1<ResponseReader.ListItemReader, ContestShareQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.FlagWithName = reader.readObject(FlagWithNameReader)
}
