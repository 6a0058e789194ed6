package com.app.dream11.core.service.graphql.api

import o.onPlayFromSearch

internal object TourPillsQueryNotificationSubscriptionCompanionInvokeNotificationSubscriptionOptionsClosure1x1 : Function1<onPlayFromSearch.Instrument, TourPillsQuery.NotificationSubscriptionOption> {
  /**
   * Reads one list item as a nested object and builds a NotificationSubscriptionOption from it.
   */
  override fun invoke(reader: onPlayFromSearch.Instrument): TourPillsQuery.NotificationSubscriptionOption =
      reader.`$values` { reader: onPlayFromSearch -> TourPillsQuery.NotificationSubscriptionOption.invoke(reader) }
}
