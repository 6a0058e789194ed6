package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

/**
 * Stateless singleton passing the Tour parser as a function value for nested reads.
 */
internal object ContestInfoQueryContestInfoCompanionInvokeTourClosure1x1 : Function1<onPlayFromSearch, ContestInfoQuery.Tour> {
  override fun invoke(reader: onPlayFromSearch): ContestInfoQuery.Tour =
      ContestInfoQuery.Tour.invoke(reader)
}
