/*
 * Wraps NotificationSubscriptionOption2's companion invoke as a stateless function object; the
 * option list-element reader passes it to readObject to parse each option.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object NotificationSubscription2OptionReader :
    Function1<ResponseReader, ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2> {
  override operator fun invoke(reader: ResponseReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 = ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2.invoke(reader)
}
