/*
 * Reads one list item as a nested object and builds a NotificationSubscriptionOption from it
 * through NotificationSubscriptionOptionReader, which forwards to
 * NotificationSubscriptionOption.invoke and keeps no state of its own.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.HomeUpcomingMatchesQuery.NotificationSubscriptionOption
import com.apollographql.apollo.api.internal.ResponseReader

internal object HomeUpcomingMatchesQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1 : (ResponseReader.ListItemReader) ->
    NotificationSubscriptionOption {
  override fun invoke(reader: ResponseReader.ListItemReader): NotificationSubscriptionOption =
      reader.readObject(NotificationSubscriptionOptionReader)
}
