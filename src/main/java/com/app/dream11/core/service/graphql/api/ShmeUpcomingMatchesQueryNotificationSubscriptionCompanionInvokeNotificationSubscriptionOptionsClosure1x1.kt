/*
 * Reads one item of the notification subscription options list. readObject opens the item's nested
 * object and passes its reader to NotificationSubscriptionOption's companion invoke through a
 * function reference, returning the parsed option.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

object ShmeUpcomingMatchesQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1 :
    Function1<ResponseReader.ListItemReader, ShmeUpcomingMatchesQuery.NotificationSubscriptionOption>
    {
  override
      operator fun
      invoke(reader: ResponseReader.ListItemReader):
      ShmeUpcomingMatchesQuery.NotificationSubscriptionOption = reader.readObject(
    ShmeUpcomingMatchesQuery.NotificationSubscriptionOption::invoke
  )
}
