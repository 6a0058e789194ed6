/*
 * Builds a MatchData.FlagWithName from a ResponseReader;
 * MatchDataSquadCompanionInvokeFlagWithNameClosure1x1 uses it for each nested list object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadFlagWithNameReader : Function1<ResponseReader, MatchData.FlagWithName> {
  override fun invoke(reader: ResponseReader): MatchData.FlagWithName =
      MatchData.FlagWithName.invoke(reader)
}
