package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as onPlayFromSearch

internal object TourPillsQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1 : Function1<onPlayFromSearch.ListItemReader, TourPillsQuery.NotificationSubscriptionOption> {
  /**
   * Reads one list item as a nested object and builds a NotificationSubscriptionOption from it.
   */
  override fun invoke(reader: onPlayFromSearch.ListItemReader): TourPillsQuery.NotificationSubscriptionOption =
      reader.readObject { reader: onPlayFromSearch -> TourPillsQuery.NotificationSubscriptionOption.invoke(reader) }
}
