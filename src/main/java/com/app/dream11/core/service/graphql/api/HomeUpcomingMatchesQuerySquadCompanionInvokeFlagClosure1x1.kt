/*
 * Reads one list item as a nested object and builds a Flag with an inline lambda calling
 * Flag.invoke, the same delegation FlagReader performs.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQuerySquadCompanionInvokeFlagClosure1x1 : (ResponseReader.ListItemReader) -> Flag {
  override fun invoke(reader: ResponseReader.ListItemReader): Flag = reader.readObject<Flag> { Flag.invoke(it) }
}
