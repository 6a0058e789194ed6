/*
 * Stateless function object that builds a LiveBroadcast2 by passing the given ResponseReader
 * straight to LiveBroadcast2's companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryMatch1CompanionInvokeLiveBroadcastClosure1x1 : Function1<ResponseReader, ShmeUpcomingMatchesQuery.LiveBroadcast2> {
  public override operator fun invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast2 =
      ShmeUpcomingMatchesQuery.LiveBroadcast2.invoke(reader)}
