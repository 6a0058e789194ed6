/*
 * Builds a MatchData.Flag from a ResponseReader; MatchDataSquadCompanionInvokeFlagClosure1x1 uses
 * it for each nested list object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadFlagReader : Function1<ResponseReader, MatchData.Flag> {
  override fun invoke(reader: ResponseReader): MatchData.Flag = MatchData.Flag.invoke(reader)
}
