/*
 * Stateless singleton function that builds a MatchData.Tour from a ResponseReader through the
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataCompanionInvokeTourClosure1x1 : Function1<ResponseReader, MatchData.Tour> {
  override fun invoke(reader: ResponseReader): MatchData.Tour = MatchData.Tour.invoke(reader)
}
