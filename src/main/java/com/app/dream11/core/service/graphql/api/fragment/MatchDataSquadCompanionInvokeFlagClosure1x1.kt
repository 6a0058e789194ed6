/*
 * Reads one list element as a MatchData.Flag: the item reader opens the element as a nested object
 * and MatchDataSquadFlagReader builds it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadCompanionInvokeFlagClosure1x1 : Function1<ResponseReader.ListItemReader, MatchData.Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Flag =
      reader.readObject<MatchData.Flag>(MatchDataSquadFlagReader)
}
