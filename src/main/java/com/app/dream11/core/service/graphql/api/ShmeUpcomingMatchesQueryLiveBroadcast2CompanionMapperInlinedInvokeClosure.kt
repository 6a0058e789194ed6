/*
 * Lets Apollo's field mapping build a LiveBroadcast2 by passing the whole response reader straight
 * to the LiveBroadcast2 companion invoke; the mapper holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ShmeUpcomingMatchesQueryLiveBroadcast2CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.LiveBroadcast2> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast2 = ShmeUpcomingMatchesQuery.LiveBroadcast2.invoke(responseReader)
}
