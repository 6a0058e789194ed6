/*
 * Reads one list element as a MatchData.FlagWithName: the item reader opens the element as a
 * nested object and MatchDataSquadFlagWithNameReader builds it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadCompanionInvokeFlagWithNameClosure1x1 : Function1<ResponseReader.ListItemReader,
    MatchData.FlagWithName> {
  override fun invoke(reader: ResponseReader.ListItemReader): MatchData.FlagWithName =
      reader.readObject<MatchData.FlagWithName>(MatchDataSquadFlagWithNameReader)
}
