/*
 * Adapts a ResponseReader into a NotificationSubscriptionOption by forwarding it to that type's
 * companion invoke, so parsing can be passed around as a plain function value.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object NotificationSubscriptionOptionReader : Function1<ResponseReader, ShmeUpcomingMatchesQuery.NotificationSubscriptionOption> {
  override
      operator fun
      invoke(reader: ResponseReader): ShmeUpcomingMatchesQuery.NotificationSubscriptionOption =
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption.invoke(reader)
}
