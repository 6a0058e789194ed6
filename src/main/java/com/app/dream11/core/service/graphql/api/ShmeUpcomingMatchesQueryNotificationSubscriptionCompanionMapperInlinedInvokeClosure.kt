/*
 * Maps a ResponseReader to a NotificationSubscription by forwarding to that type's companion
 * invoke, in the ResponseFieldMapper form used for Apollo response parsing. The class has no
 * fields, so instances share no state.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
import com.apollographql.apollo.api.internal.ResponseFieldMapper

class ShmeUpcomingMatchesQueryNotificationSubscriptionCompanionMapperInlinedInvokeClosure : ResponseFieldMapper<ShmeUpcomingMatchesQuery.NotificationSubscription> {
  override fun map(responseReader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscription =
      ShmeUpcomingMatchesQuery.NotificationSubscription.invoke(responseReader)
}
