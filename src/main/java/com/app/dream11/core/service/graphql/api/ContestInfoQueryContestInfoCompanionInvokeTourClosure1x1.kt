package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

/**
 * Stateless singleton passing the Tour parser as a function value for nested reads.
 */
internal object ContestInfoQueryContestInfoCompanionInvokeTourClosure1x1 : Function1<onPlayFromSearch, ContestInfoQuery.Tour> {
  override fun invoke(reader: onPlayFromSearch): ContestInfoQuery.Tour =
      ContestInfoQuery.Tour.invoke(reader)
}
