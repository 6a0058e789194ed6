/*
 * Wraps NotificationSubscriptionOption1's companion invoke as a stateless function object; the
 * option list-element reader passes it to readObject to parse each option.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscription1OptionReader :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1> {
  override operator fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1 = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1.invoke(reader)
}
