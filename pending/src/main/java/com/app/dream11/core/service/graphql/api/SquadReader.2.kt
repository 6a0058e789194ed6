/*
 * Turns a ResponseReader into a HomeUpcomingMatchesQuery.Squad by delegating straight to
 * Squad.invoke, adding no logic of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : Function1<ResponseReader, HomeUpcomingMatchesQuery.Squad> {
  override fun invoke(reader: ResponseReader): HomeUpcomingMatchesQuery.Squad =
      HomeUpcomingMatchesQuery.Squad.invoke(reader)
}
