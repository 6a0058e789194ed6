/*
 * Lets Apollo's field mapping build a LiveBroadcast1 by passing the whole response reader straight
 * to the LiveBroadcast1 companion invoke; the mapper holds no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ShmeUpcomingMatchesQueryLiveBroadcast1CompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.LiveBroadcast1> {
  public override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.LiveBroadcast1 = ShmeUpcomingMatchesQuery.LiveBroadcast1.invoke(responseReader)
}
