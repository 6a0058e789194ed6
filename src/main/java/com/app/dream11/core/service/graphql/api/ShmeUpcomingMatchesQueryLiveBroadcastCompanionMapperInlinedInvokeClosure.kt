/*
 * Lets Apollo's field mapping build a LiveBroadcast by passing the whole response reader straight
 * to the LiveBroadcast companion invoke; the mapper holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ShmeUpcomingMatchesQueryLiveBroadcastCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.LiveBroadcast> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast = ShmeUpcomingMatchesQuery.LiveBroadcast.invoke(responseReader)
}
