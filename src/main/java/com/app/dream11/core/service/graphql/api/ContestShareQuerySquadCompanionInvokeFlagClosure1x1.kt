/*
 * Reads one element of a flag list: readObject on the ListItemReader is handed FlagReader, which
 * builds each ContestShareQuery.Flag.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestShareQuerySquadCompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ListItemReader, ContestShareQuery.Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): ContestShareQuery.Flag = reader.readObject(FlagReader)
}
