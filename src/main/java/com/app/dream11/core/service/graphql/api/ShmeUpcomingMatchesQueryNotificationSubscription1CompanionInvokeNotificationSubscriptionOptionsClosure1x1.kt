/*
 * Reads one response list element as a NotificationSubscriptionOption1: readObject hands that
 * element's fields to NotificationSubscription1OptionReader, which delegates to the option's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryNotificationSubscription1CompanionInvokeNotificationSubscriptionOptionsClosure1x1 :
    Function1<ResponseReader.ListItemReader,
        ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption1 = reader.readObject(NotificationSubscription1OptionReader)
}
