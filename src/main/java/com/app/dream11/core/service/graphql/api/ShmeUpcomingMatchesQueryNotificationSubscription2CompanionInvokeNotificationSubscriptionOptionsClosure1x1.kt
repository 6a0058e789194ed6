/*
 * Reads one response list element as a NotificationSubscriptionOption2: readObject hands that
 * element's fields to NotificationSubscription2OptionReader, which delegates to the option's
 * companion invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ShmeUpcomingMatchesQueryNotificationSubscription2CompanionInvokeNotificationSubscriptionOptionsClosure1x1 :
    Function1<ResponseReader.ListItemReader,
        ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2> {
  override operator fun invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption2 = reader.readObject(NotificationSubscription2OptionReader)
}
