/*
 * Presents UnclaimedSubscription's companion invoke as a ResponseFieldMapper; map takes no action
 * beyond handing the reader to that invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class WatchAlneRenLiveQueryUnclaimedSubscriptionCompanionMapperInlinedInvokeClosure :
    ResponseFieldMapper<WatchAlneRenLiveQuery.UnclaimedSubscription> {
  override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.UnclaimedSubscription =
      WatchAlneRenLiveQuery.UnclaimedSubscription.invoke(responseReader)
}
