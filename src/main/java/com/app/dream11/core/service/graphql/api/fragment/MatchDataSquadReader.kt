/*
 * Builds a MatchData.Squad from a ResponseReader; MatchDataCompanionInvokeSquadsClosure1x1 uses it
 * for each nested list object.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadReader : Function1<ResponseReader, MatchData.Squad> {
  override fun invoke(reader: ResponseReader): MatchData.Squad = MatchData.Squad.invoke(reader)
}
