/*
 * Reads one list element as a MatchData.Squad: the item reader opens the element as a nested
 * object and hands it to MatchDataSquadReader to build it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataCompanionInvokeSquadsClosure1x1 : Function1<ResponseReader.ListItemReader, MatchData.Squad> {
  override fun invoke(reader: ResponseReader.ListItemReader): MatchData.Squad =
      reader.readObject<MatchData.Squad>(MatchDataSquadReader)
}
